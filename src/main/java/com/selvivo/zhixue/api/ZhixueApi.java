/*
 * Declares the app's REST endpoints as a Retrofit 1 interface, which ApiManager turns into a live
 * client. Each method runs asynchronously and hands the parsed response bean, or an error, to its
 * trailing Callback. Most calls POST form-encoded fields, either named one by one with @Field or
 * passed as a whole map with @FieldMap, whose entries become form fields. Uploads use @Multipart
 * with TypedFile parts, and a few reads use GET with no parameters. Paths resolve against the
 * endpoint configured in ApiManager. The groups cover login and registration, teacher profiles,
 * orders, evaluations, favorites, the question-and-answer board, crowdfunding projects and
 * payment.
 */
package com.selvivo.zhixue.api;

import com.selvivo.zhixue.bean.AppExpiredBean;
import com.selvivo.zhixue.bean.AskBeansInfo;
import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.bean.CouponBean;
import com.selvivo.zhixue.bean.CourseBean;
import com.selvivo.zhixue.bean.ImUserAvatar;
import com.selvivo.zhixue.bean.ImageBean;
import com.selvivo.zhixue.bean.LoginResult;
import com.selvivo.zhixue.bean.OrderBean;
import com.selvivo.zhixue.bean.PaihangBean;
import com.selvivo.zhixue.bean.SchoolList;
import com.selvivo.zhixue.bean.SingleSelectCourseInfo;
import com.selvivo.zhixue.bean.UploadPicInfo;
import com.selvivo.zhixue.bean.UserPointInfo;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingCommentList;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingDetail;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingHistory;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingList;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingOrderDetail;
import com.selvivo.zhixue.bean.crowdfunding.UploadCrowdFundingCommPic;
import com.selvivo.zhixue.bean.newbean.AddressBean;
import com.selvivo.zhixue.bean.newbean.CityQueryBean;
import com.selvivo.zhixue.bean.newbean.CommentTagBean;
import com.selvivo.zhixue.bean.newbean.NewBannerBean;
import com.selvivo.zhixue.bean.newbean.NewCourseListBean;
import com.selvivo.zhixue.bean.newbean.NewGradeBean;
import com.selvivo.zhixue.bean.newbean.NewOrderListBean;
import com.selvivo.zhixue.bean.newbean.NewPersonalInfoBean;
import com.selvivo.zhixue.bean.newbean.NewSchoolBean;
import com.selvivo.zhixue.bean.newbean.NewTeacherCommentsListBean;
import com.selvivo.zhixue.bean.newbean.NewTeacherDetailBean;
import com.selvivo.zhixue.bean.newbean.NewTeacherPriceBean;
import com.selvivo.zhixue.bean.newbean.NewTeacherTagsBean;
import com.selvivo.zhixue.bean.newbean.PersonalAuthBean;
import com.selvivo.zhixue.bean.newbean.ReserveClassesBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.mime.TypedFile;

public interface ZhixueApi {
    // 获取首页banner
    @FormUrlEncoded
    @POST("/interface2.0/sys/banner/queryAll.json")
    void getBannerList(
            @Field("cityId") String cityId,     // 地区id
            Callback<NewBannerBean> cb
    );

    // 登录
    @FormUrlEncoded
    @POST("/interface/LoginServlet")
    void login(
            @Field("userName") String mobile,
            @Field("userPasswd") String password,
            Callback<LoginResult> cb
    );

    // 注册
    @FormUrlEncoded
    @POST("/interface/regist_servlet")
    void registerUser(
            @FieldMap Map<String, String> params,
            Callback<BaseBean> cb
    );

    // 获取手机验证码
    @FormUrlEncoded
    @POST("/interface/validation_servlet")
    void sendValidationCode(
            @Field("userMobile") String mobile,
            Callback<BaseBean> cb
    );

    // 获取手机验证码
    @FormUrlEncoded
    @POST("/interface/validation_servlet")
    void sendValidationCode2(
            @Field("userMobile") String mobile,
            Callback<BaseBean> cb
    );

    // 获取完善信息中学校列表
    @FormUrlEncoded
    @POST("/interface/school_servlet")
    void getSchoolList(
            @FieldMap HashMap<String, String> params,
            Callback<SchoolList> cb
    );

    // 获取完善信息中字典列表
    @FormUrlEncoded
    @POST("/interface/selectDictionary_servlet")
    void getDictionary(
            @Field("method") String method,
            @Field("cityId") String cityId,
            Callback<NewSchoolBean> cb
    );

    // 获取完善信息中学生里的学段年级字典
    @FormUrlEncoded
    @POST("/interface/selectDictionary_servlet")
    void getGradeDictionary(
            @Field("method") String method,
            @Field("sortNo") String sortNo,  // 学段
            Callback<NewGradeBean> cb
    );

    // 老师信息完善
    @FormUrlEncoded
    @POST("/interface/teacherDefined_servlet")
    void saveTeacherDefined(
            @Field("json") String json, //Json格式老师相关数据
            Callback<BaseBean> cb
    );

    // 获取老师首页按条件查询的接口
    @FormUrlEncoded
    @POST("/interface2.0/account/getTeacherListByCondition.json")
    void getTeacherListByCondition(
            @FieldMap Map<String,String> params,
            Callback<PaihangBean> cb
    );

    // 获取老师首页按条件查询的接口
    @FormUrlEncoded
    @POST("/interface2.0/account/getTeacherListByCondition.json")
    void getTeacherListByCondition2(
            @FieldMap Map<String,String> params,
            Callback<PaihangBean> cb
    );

    // 获取用户积分
    @FormUrlEncoded
    @POST("/interface2.0/account/getUserPoint.json")
    void getUserPoint(
            @Field("userId") String userId,
            Callback<UserPointInfo> cb
    );

    // 获取单选条目（分类课程）
    @GET("/interface2.0/ask/getAskItem.json")
    void getAskItem(
            Callback<SingleSelectCourseInfo> cb
    );


    // 修改密码
    @FormUrlEncoded
    @POST("/interface/updatePasswd_servlet")
    void updatePassword(
            @FieldMap HashMap<String, String> params,
            Callback<BaseBean> cb
    );

    // 重置密码
    @FormUrlEncoded
    @POST("/interface/resetPassword_servlet")
    void resetPassword(
            @FieldMap HashMap<String, String> params,
            Callback<BaseBean> cb
    );

    @FormUrlEncoded
    @POST("/interface2.0/account/feedback.json")
    void submitFeedback(
            @Field("userId") String userId,
            @Field("content") String content,
            @Field("model") String model,
            Callback<BaseBean> cb
    );
    /************** 老师个人信息 **************/

    // 根据老师userId获取教师个人信息
    @FormUrlEncoded
    @POST("/interface2.0/account/teacher/getTeacherById.json")
    void getTeacherById(
            @Field("userId") String userId,
            Callback<NewPersonalInfoBean> cb
    );

    // 获取老师详情
    @FormUrlEncoded
    @POST("/interface2.0/account/teacher/getTeacherDetail.json")
    void getTeacherDetail(
            @FieldMap Map<String, String> params,
            Callback<NewTeacherDetailBean> cb
    );

    // 获取老师教学风格的标签文字
    @FormUrlEncoded
    @POST("/interface2.0/account/teacher/getParentEvalInfo.json")
    void getParentEvalInfo(
            @Field("userId") String userId,
            Callback<NewTeacherTagsBean> cb
    );

    // 获取老师教学风格的标签文字
    @FormUrlEncoded
    @POST("/interface2.0/account/teacher/getParentEvalInfo.json")
    void getParentEvalInfo2(
            @Field("userId") String userId,
            Callback<NewTeacherTagsBean> cb
    );

    // 老师被评论的详情列表
    @FormUrlEncoded
    @POST("/interface2.0/account/teacher/getParentEvalList.json")
    void getParentEvalList(
            @FieldMap Map<String, String> params,
            Callback<NewTeacherCommentsListBean> cb
    );

    // 老师被评论的详情列表
    @FormUrlEncoded
    @POST("/interface2.0/account/teacher/getParentEvalList.json")
    void getParentEvalList2(
            @FieldMap Map<String, String> params,
            Callback<NewTeacherCommentsListBean> cb
    );

    // 提交老师信息
    @FormUrlEncoded
    @POST("/interface2.0/account/teacher/modifyTeacherInfo.json")
    void modifyTeacherInfo(
            @FieldMap Map<String, String> params,
            Callback<BaseBean> cb
    );

    // 查看老师已预约情况
    @FormUrlEncoded
    @POST("/interface2.0/account/teacher/getClassStateByUserId.json")
    void getClassState(
            @Field("userId") String userId,
            Callback<ReserveClassesBean> cb
    );
    /**
     * Uses the same path and the same single userId form field as getClassState, so both calls
     * send the same request and both deliver the teacher's booked classes as a ReserveClassesBean.
     */
    @FormUrlEncoded
    @POST("/interface2.0/account/teacher/getClassStateByUserId.json")
    void getClassState2(
            @Field("userId") String userId,
            Callback<ReserveClassesBean> cb
    );

    // 老师上架的课程列表
    @FormUrlEncoded
    @POST("/interface2.0/account/teacher/getTeacherCourseList.json")
    void getTeacherCourseList(
            @Field("userId") String userId,
            Callback<NewCourseListBean> cb
    );

    // 删除老师上架的课程
    @FormUrlEncoded
    @POST("/interface2.0/account/teacher/deleteTeacherCourse.json")
    void deleteTeacherCourse(
            @Field("userId") String userId,
            @Field("courId") String courId,
            Callback<BaseBean> cb
    );

    // 修改家长/学生地址
    @FormUrlEncoded
    @POST("/interface2.0/account/modifyAddress.json")
    void modifyAddress(
            @FieldMap Map<String, String> params,
            Callback<BaseBean> cb
    );

    // 获取修改的家长（学生的地址）list
    @FormUrlEncoded
    @POST("/interface2.0/account/getUserAddress.json")
    void getUserAddress(
            @Field("userId") String userId,
            Callback<AddressBean> cb
    );

    // 获取老师报价
    @FormUrlEncoded
    @POST("/interface2.0/account/teacher/getTeacherPrice.json")
    void getTeacherPrice(
            @Field("userId") String userId,
            Callback<NewTeacherPriceBean> cb
    );

    // 添加老师课程
    @FormUrlEncoded
    @POST("/interface2.0//account/teacher/addTeacherCourse.json")
    void addTeacherCourse(
            @Field("json") String json,
            Callback<BaseBean> cb
    );

    // 获取订单详情
    @FormUrlEncoded
    @POST("/interface/order_servlet")
    void getOrder(
            @Field("method") String method,
            @Field("orderId") String orderId,
            Callback<OrderBean> cb
    );

    // 获取订单详情
    @FormUrlEncoded
    @POST("/interface/order_servlet")
    void getOrder2(
            @Field("orderId") String orderId,
            @Field("method") String method,
            Callback<OrderBean> cb
    );

    // 获取老师收益详情
    @FormUrlEncoded
    @POST("/interface2.0/account/getTeacherBalance.json")
    void getTeacherBalance(
            @Field("userId") String userId,
            Callback<BaseBean> cb
    );

    // 获取订单列表
    @FormUrlEncoded
    @POST("/interface2.0/order/getCourseOrderList.json")
    void getCourseOrderList(
            @FieldMap HashMap<String, String> params,
            Callback<NewOrderListBean> cb
    );

    // 提交订单（预约课程）
    @FormUrlEncoded
    @POST("/interface/submitOrder_servlet")
    void createOrder(
            @Field("json") String json,     // Json格式订单数据
            Callback<BaseBean> cb
    );

    // 标记订单为已提交
    @FormUrlEncoded
    @POST("/interface/alreadySubmit_servlet")
    void markOrderSubmitted(
            @Field("orderId") String orderId,
            Callback<BaseBean> cb
    );

    // 家长取消预订
    @FormUrlEncoded
    @POST("/interface/cancelOrder_servlet")
    void cancelOrder(
            @Field("orderId") String orderId,
            Callback<BaseBean> cb
    );

    // 老师提交课程手册
    @FormUrlEncoded
    @POST("/interface/coursePrepare_servlet")
    void saveCoursePrepare(
            @Field("json") String json,     // Json格式课程相关数据
            Callback<BaseBean> cb
    );

    /**************** 老师评价 ******************/

    // 获取老师评价标签
    @FormUrlEncoded
    @POST("/interface2.0/edu/getItemList.json")
    void getItemList(
            @Field("codeNo") String codeNo,
            Callback<CommentTagBean> cb
    );

    // 老师学生评价
    @FormUrlEncoded
    @POST("/interface2.0/order/addEvaluation.json")
    void addEvaluation(
            @FieldMap HashMap<String, String> params,
            @Field("labelList") List<String> list,
            Callback<BaseBean> cb
    );

    // 获取老师手机号
    @FormUrlEncoded
    @POST("/interface2.0/account/teacher/getTeacherMobile.json")
    void getTeacherMobile(
            @Field("userId") String userId,
            Callback<BaseBean> cb
    );

    /********* 资质认证 ************/

    // 资质认证图片上传
    @Multipart
    @POST("/interface/photoUpload_servlet")
    void uploadPhoto(
            @Part("userId") String userId,
            @Part("file") TypedFile file,
            Callback<ImageBean> cb
    );

    // 老师证件图片上传
    @Multipart
    @POST("/interface/teacherCardPhoto_servlet")
    void uploadTeacherCardPhoto(
            @PartMap HashMap<String, Object> params,
            Callback<PersonalAuthBean> cb
    );

    // 获取优惠券列表
    @FormUrlEncoded
    @POST("/interface/couponList_servlet")
    void getCouponList(
            @FieldMap HashMap<String, String> params,
            Callback<CouponBean> cb
    );

    // 发送消息
    @FormUrlEncoded
    @POST("/interface2.0/biz/im/publishPrivateMessage.json")
    void publishPrivateMessage(
            @FieldMap HashMap<String, String> params,
            Callback<BaseBean> cb
    );

    // 发布辅导需求邀请老师
    @Multipart
    @POST("/interface2.0/biz/audio/addSeekTeacherRequires.json")
    void addSeekTeacherRequires(
            @PartMap Map<String, Object> map,
            Callback<BaseBean> cb
    );

    // 获取聊天中老师信息（头像，id，姓名）
    @FormUrlEncoded
    @POST("/interface2.0/biz/im/getUserInfo.json")
    void getImUserInfo(
            @Field("userId") List<String> userIds,
            Callback<ImUserAvatar> cb
    );

    //老师修改资料
    @FormUrlEncoded
    @POST("/interface/updateTeacherInfo_servlet")
    void updateTeacherInfo(
            @FieldMap Map<String, String> params,
            Callback<BaseBean> cb
    );

    //获取课程列表
    @GET("/interface2.0/edu/getCourseList.json")
    void getCourseList(Callback<CourseBean> cb);

    /**
     * Fetches the index city data into a CityQueryBean with a GET that takes no arguments. Apart
     * from the User-Agent header the interceptor adds, the request carries nothing from the
     * caller.
     */
    @GET("/interface2.0/sys/index/queryIndexCity.json")
    void queryIndexCity(Callback<CityQueryBean> cb);

    /**
     * Posts the accepting userId and the answerId as two form fields. It sits with the
     * question-and-answer calls further down, such as getMyAnswerList and submitAnswer, which use
     * the answer path prefix.
     */
    @FormUrlEncoded
    @POST("/interface2.0/answer/acceptAnswer.json")
    void acceptAnswer(
            @Field("userId") String userId,
            @Field("answerId") String answerId,
            Callback<BaseBean> cb
    );

    @Multipart
    @POST("/interface2.0/ask/uploadPic.json")
    void uploadAskPic(
            @Part("files") TypedFile file,
            Callback<UploadPicInfo> cb
    );

    // 获取收藏的老师
    @FormUrlEncoded
    @POST("/interface2.0/account/getCollectTeacher.json")
    void getCollectTeacher(
            @FieldMap Map<String,String> params,
            Callback<PaihangBean> cb
    );

    // 添加收藏
    @FormUrlEncoded
    @POST("/interface/generalCollection_servlet")
    void addGeneralCollection(
            @FieldMap Map<String, String> params,
            Callback<BaseBean> cb
    );

    // 添加收藏
    @FormUrlEncoded
    @POST("/interface2.0/account/addCollect.json")
    void addCollect(
            @FieldMap HashMap<String, String> params,
            Callback<BaseBean> cb
    );

    // 删除收藏/取消收藏
    @FormUrlEncoded
    @POST("/interface2.0/account/removeCollect.json")
    void removeCollect(
            @FieldMap Map<String, String> params,
            Callback<BaseBean> cb
    );

    // 删除收藏/取消收藏
    @FormUrlEncoded
    @POST("/interface2.0/account/removeCollect.json")
    void removeCollect2(
            @FieldMap HashMap<String, String> params,
            Callback<BaseBean> cb
    );

    // 删除收藏/取消收藏
    @FormUrlEncoded
    @POST("/interface/cancelCollection_servlet")
    void cancelCollection(
            @Field("method") String method,
            @Field("collId") String collId,
            Callback<BaseBean> cb
    ); 
    
    // 查询求助提问
    @FormUrlEncoded
    @POST("/interface2.0/ask/getMyAskList.json")
    void getMyAskList(
            @FieldMap Map<String, String> params,
            Callback<AskBeansInfo> cb
    );

    // 查询求助回答列表
    @FormUrlEncoded
    @POST("/interface2.0/answer/getMyAnswerList.json")
    void getMyAnswerList(@FieldMap Map<String, String> params, Callback<AskBeansInfo> askBeansInfoCallback);

    // 邀请
    @FormUrlEncoded
    @POST("/interface2.0/account/getInviteCode.json")
    void getInviteCode(
            @Field("userId") String userId,
            Callback<BaseBean> cb
    );

    // 检查版本
    @FormUrlEncoded
    @POST("/interface2.0/sys/checkVersion.json")
    void checkVersion(
            @Field("version") String version,
            Callback<AppExpiredBean> cb
    );

    // 获取求助在线提问列表
    @FormUrlEncoded
    @POST("/interface2.0/ask/getAskList.json")
    void getAskList(@FieldMap Map<String, String> params, Callback<AskBeansInfo> askBeansInfoCallback);

    // 查询求助问题收藏情况
    @FormUrlEncoded
    @POST("/interface2.0/ask/getAskCollectInfo.json")
    void getAskCollectInfo(
            @Field("askId") String askId,
            @Field("userId") String userId,
            Callback<AskBeansInfo> cb
    );

    // 获取我的收藏列表
    @FormUrlEncoded
    @POST("/interface2.0/account/queryAskCollect.json")
    void queryAskCollect(@FieldMap Map<String, String> params, Callback<AskBeansInfo> askBeansInfoCallback);

    // 获取求助问题详情
    @FormUrlEncoded
    @POST("/interface2.0/ask/getAskInfo.json")
    void getAskInfo(
            @Field("askId") String askId,
            Callback<AskBeansInfo> cb
    );

    // 提交问题
    @FormUrlEncoded
    @POST("/interface2.0/ask/submitAsk.json")
    void submitAsk(@FieldMap Map<String, String> params, Callback<BaseBean> baseBeanCallback);

    // 提交回复
    @FormUrlEncoded
    @POST("/interface2.0/answer/submitAnswer.json")
    void submitAnswer(@FieldMap Map<String, String> params, Callback<BaseBean> baseBeanCallback);

    /*
    * 众筹接口
    * */
    // 获取众筹列表
    @FormUrlEncoded
    @POST("/diy/project/queryProject.json")
    void getProjectList(
            @Field("page") String page,
            @Field("maxResults") String maxResults,
            Callback<CrowdFundingList> cb
    );

    // 获取众筹项目详情
    @FormUrlEncoded
    @POST("/diy/project/queryProjectById.json")
    void getProjectDetail(
            @Field("projectId") String projectId,
            Callback<CrowdFundingDetail> cb
    );

    // 上传众筹评价图片
    @Multipart
    @POST("/diy/project/uploadEvalPic.json")
    void uploadEvalPic(
            @Part("evalPic") TypedFile typefile,
            Callback<UploadCrowdFundingCommPic> cb
    );

    // 提交众筹评价
    @FormUrlEncoded
    @POST("/diy/project/addEvalution.json")
    void addProjectEvaluation(
            @FieldMap HashMap<String, String> params,
            Callback<BaseBean> cb
    );

    // 获取众筹评价列表
    @FormUrlEncoded
    @POST("/diy/project/queryEvaluation.json")
    void queryEvaluation(
            @FieldMap HashMap<String, String> params,
            Callback<CrowdFundingCommentList> cb
    );

    // 提交参与众筹订单
    @FormUrlEncoded
    @POST("/diy/project/attendProject.json")
    void attendProject(
            @FieldMap HashMap<String, String> params,
            Callback<BaseBean> cb
    );

    // 取消众筹订单
    @FormUrlEncoded
    @POST("/diy/project/order/cancelOrder.json")
    void cancelProjectOrder(
            @FieldMap HashMap<String, String> params,
            Callback<BaseBean> cb
    );

    // 获取参与众筹订单或者取消订单
    @FormUrlEncoded
    @POST("/diy/project/order/queryOrderByCondition.json")
    void queryProjectOrders(
            @FieldMap HashMap<String, String> params,
            Callback<CrowdFundingHistory> cb
    );

    // 查询众筹订单详情
    @FormUrlEncoded
    @POST("/diy/project/order/queryOrderById.json")
    void getProjectOrderDetail(
            @Field("orderId") String orderId,
            Callback<CrowdFundingOrderDetail> cb
    );

    // 从微信下单
    @FormUrlEncoded
    @POST("/interface2.0/order/pay/getWXPrepayId.json")
    void getWxPrepayId(
            @Field("orderId") String orderId,
            @Field("payDesc") String desc,
            Callback<BaseBean> cb
    );
}
