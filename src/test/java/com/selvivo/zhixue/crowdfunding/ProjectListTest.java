package com.selvivo.zhixue.crowdfunding;

import static com.selvivo.zhixue.AppRun.rowText;
import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J32: the project list, opened from the home grid, paged by scrolling and refreshed by a pull. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListTest {

	@Test
	public void homeEntryOpensListThatPagesAndRefreshes() throws Exception {
		CrowdFundingListActivity list = CrowdSteps.openList();
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_cf_list);

		// the first page: ten projects, the newest raised first
		CrowdSteps.waitForRows(rows, 10);
		assertEquals("英语口语周末营", rowText(rows, 0, R.id.crowdFundingItemTitle));
		assertEquals("寒假数学思维小班", rowText(rows, 1, R.id.crowdFundingItemTitle));
		assertEquals("4/12 人", rowText(rows, 1, R.id.crowdFundingListItemCount));
		assertEquals("高中物理实验营", rowText(rows, 9, R.id.crowdFundingItemTitle));

		// scrolling to the end brings the next page: the last, oldest project
		AppRun.settleScroll(rows);
		CrowdSteps.waitForRows(rows, 11);
		assertEquals("奥数暑期集训", rowText(rows, 10, R.id.crowdFundingItemTitle));

		// someone attends meanwhile; a pull starts over from the first page with the new count
		String before = rowText(rows, 0, R.id.crowdFundingListItemCount);
		int taken = Integer.parseInt(before.substring(0, before.indexOf('/')));
		CrowdSteps.attend(CrowdSteps.newUser("刷新同学"), 2, 3);
		AppRun.pullToRefresh((SwipeRefreshLayout) list.findViewById(R.id.srl_cf_refresh));
		CrowdSteps.waitForRows(rows, 10);
		assertEquals("英语口语周末营", rowText(rows, 0, R.id.crowdFundingItemTitle));
		assertEquals((taken + 3) + "/10 人", rowText(rows, 0, R.id.crowdFundingListItemCount));
	}
}
