/*
 * Checks a crowdfunding project's detail list and its map screen. One test adds eleven comments
 * through the backend's add path and checks that the list first shows the project with ten
 * comments, then fetches the eleventh when scrolled to its end. The other checks the project row's
 * texts, the comment rows newest first, and the marker, centre and zoom the map screen sets, read
 * from the AMap object through CrowdSteps.field.
 */
package com.selvivo.zhixue.crowdfunding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.helper.LatLngConverter;
import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingDetailActivity;
import com.selvivo.zhixue.ui.crowdfunding.MapViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

/** J33: a project's detail with its comments, and its place on the map. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailTest {

	private static String text(RecyclerView list, int position, int id) {
		return AppRun.rowText(list, position, id);
	}

	@Test
	public void theEleventhCommentComesWhenTheListReachesItsEnd() throws Exception {
		long writer = CrowdSteps.newUser("评论同学");
		for (int i = 1; i <= 11; i++) {
			// Posted one after another, so comment 11 is the newest and comment 1 the oldest.
			AppRun.post("/diy/project/addEvalution.json", "map['projectId']", "2", "map['userId']", String.valueOf(writer),
					"map['content']", "第" + i + "条评论");
		}
		CrowdFundingDetailActivity detail = CrowdSteps.openDetail("英语口语周末营");
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.project_detail_list);
		CrowdSteps.waitForRows(list, 11); // the project and its ten newest comments
		AppRun.settleScroll(list);
		// Scrolling to the end loads the next page; its single row, position 11, holds the oldest
		// comment.
		CrowdSteps.waitForRows(list, 12);
		assertEquals("第1条评论", text(list, 11, R.id.content_text));
	}

	@Test
	public void detailShowsProjectCommentsAndMapPlace() throws Exception {
		CrowdFundingDetailActivity detail = CrowdSteps.openDetail("寒假数学思维小班");
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.project_detail_list);
		AppRun.waitFor(() -> {
			CrowdSteps.layOut(list);
			// Three rows: the project and its two comments.
			return list.getChildCount() == 3 && text(list, 0, R.id.title).equals("寒假数学思维小班");
		});

		// all counts the days of the project's fixed span, 40 here. passed is the days from its
		// start to today, clamped into 0..all, so the text reads 0天/40天 before the start and
		// 40天/40天 after the end.
		long all = ChronoUnit.DAYS.between(LocalDate.of(2026, 12, 1), LocalDate.of(2027, 1, 10));
		long passed = Math.max(0, Math.min(all, ChronoUnit.DAYS.between(LocalDate.of(2026, 12, 1), LocalDate.now())));
		assertEquals("发起人:王明", text(list, 0, R.id.organizer_text));
		assertEquals("人数:5-12人", text(list, 0, R.id.person_range_text));
		assertEquals("费用:￥680.00/人", text(list, 0, R.id.price_text));
		assertEquals("4人已参加", text(list, 0, R.id.attend_count_text));
		// The expected text concatenates the double product, so it carries Java's double-to-string
		// form rather than a typed literal.
		assertEquals(0.33 * 100.0 + "%", text(list, 0, R.id.progress_text));
		assertEquals(passed + "天/" + all + "天", text(list, 0, R.id.passed_days));
		assertEquals("地点:北京市海淀区中关村大街27号", text(list, 0, R.id.address_text));
		assertEquals("小学四至六年级", text(list, 0, R.id.conditions_text));
		// the comments, the newest first, each with its writer
		assertEquals("地点离地铁很近，方便接送。", text(list, 1, R.id.content_text));
		assertEquals("李华", text(list, 1, R.id.user_name));
		assertEquals("孩子去年上过，思路开阔了很多。", text(list, 2, R.id.content_text));
		assertEquals("陈小明", text(list, 2, R.id.user_name));

		// the map button shows the place: the BD-09 point converted, marked with theme and address
		AppRun.drainStarted(detail);
		CrowdSteps.rowView(list, 0, R.id.map_button).performClick();
		AppRun.idle();
		MapViewActivity map = AppRun.follow(detail, MapViewActivity.class);
		AMap aMap = ((MapView) map.findViewById(R.id.ms_a_map_view)).getMap();
		// The expected point comes from the same converter, so the check is that the map converts
		// the BD-09 point, not the conversion's arithmetic.
		LatLng place = LatLngConverter.bd09ToGcj02(new LatLng(39.989956, 116.322056));
		@SuppressWarnings("unchecked")
		List<Marker> markers = (List<Marker>) CrowdSteps.field(aMap, "markers");
		// Exactly one marker, for the project's place.
		assertEquals(1, markers.size());
		LatLng marked = (LatLng) CrowdSteps.field(markers.get(0), "position");
		assertEquals(place.latitude, marked.latitude, 1e-9);
		assertEquals(place.longitude, marked.longitude, 1e-9);
		assertEquals("寒假数学思维小班", CrowdSteps.field(markers.get(0), "title"));
		assertEquals("北京市海淀区中关村大街27号", CrowdSteps.field(markers.get(0), "snippet"));
		assertTrue((Boolean) CrowdSteps.field(markers.get(0), "infoWindowShown"));
		// once loaded, the map centres on the place at zoom 20
		AppRun.waitFor(() -> {
			// CrowdSteps.field can throw a checked exception that the condition lambda cannot pass
			// on, so it is rethrown as an AssertionError that fails the test.
			try {
				return CrowdSteps.field(aMap, "target") != null;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		assertEquals(place.latitude, ((LatLng) CrowdSteps.field(aMap, "target")).latitude, 1e-9);
		// A zero delta demands a zoom of exactly 20.
		assertEquals(20f, (Float) CrowdSteps.field(aMap, "zoom"), 0f);
	}
}
