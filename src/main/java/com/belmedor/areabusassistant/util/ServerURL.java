/*
 * Collects the app's request addresses as static strings, each built by appending a service path
 * to one of three base constants: IP_MAP for the map, POI, transfer and path-analysis services,
 * IP_CUSTOMBUS for the ".action" interfaces, and IP_MAIN for the ".php" interfaces. IP_MAIN and
 * IP_CUSTOMBUS currently hold the same value, so both groups reach one host, but they stay
 * separate constants and either can be changed alone. The bases are final, while every derived
 * url_ field is a plain static assigned once when the class loads. Reassigning one of those fields
 * at run time changes only that field and never the others. Most paths share a prefix per group,
 * and getTicket alone adds an extra "/dzgj_back" segment in front of "/interface".
 */
package com.belmedor.areabusassistant.util;

/**
 * 服务器地址
 *
 */
public class ServerURL {
    //地图的接口地址
    public static final String IP_MAP = "http://map.busmaps.example:10521/iserver/services";
    //主接口的地址
    public static final String IP_MAIN = "https://203.0.113.10:8001";
    //定制公交的地址
    public static final String IP_CUSTOMBUS = "https://203.0.113.10:8001";
    //地图显示
    public static String url_map = ServerURL.IP_MAP
            + "/map-mongodb/rest/maps/China";
    //要素数据显示
    public static String url_getpoilike = ServerURL.IP_MAP
            + "/data-TrafficAnalystPOI/rest/data";
    //换乘分析
    public static String url_mapTraffic = ServerURL.IP_MAP
            + "/traffictransferanalyst-TM320382/restjsr/traffictransferanalyst/transferNetwork-TM320382";
    //路径分析
    public static String url_excutePath = ServerURL.IP_MAP
            + "/transportationanalyst-TM320382/rest/networkanalyst/RoadNetwork@TM320382";
    //地图显示pizhou
    public static String url_poisearch = ServerURL.IP_MAP
            + "/map-China2014spr/rest/maps/China";
    //poi信息
    public static String url_poitoAddress = ServerURL.IP_MAP
            + "/map-TrafficAnalystPOI/rest/maps/TrafficAnalystPOI";

    //意见反馈的请求地址
    public static String url_feedBack = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/guest!sendMsg.action";
    //查询车辆线路距离信息、（闹铃）
    public static String url_queryBusRunMsg = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/bus!queryBusRunMsg.action";
    //查询车辆即将到站信息、（闹铃）
    public static String url_naoling = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/bus!getBusCome.action";
    //查询站点关键字、
    public static String url_getStationLike = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/station!getStationLike.action";
    //查询线路关键字、
    public static String url_getLineLike = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/line!getLineLike.action";

    //查询舒适线路、
    public static String url_getComfortLine = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/line!getComfortLine.action";
    //查询所有线路、
    public static String url_getAllLines = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/line!getAllLines.action";
    //查询经过站点的线路、
    public static String url_getpassLine = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/station!getPassLine.action";
    //查询附近线路、（周边调取）
    public static String url_getNearLine = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/line!getNearLine.action";
    //查询附近站点、（周边调取）
    public static String url_getNearStation = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/station!getNearStation.action";
    //查询保存的全部线路、（热点）调取
    public static String url_getLineAll = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/line!getLineAll.action";
    //查询点击的线路
    public static String url_getLine = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/line!getLine.action";
    //查询等车线路
    public static String url_getBusWaiting = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/bus!WaitBusLine.action";
    //查询远离(相对起点)
    public static String url_getAway = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/line!getAway.action";
    //查询道路路况信息
    public static String url_queryRoadState = ServerURL.IP_CUSTOMBUS
            + "/WifiBusInterface/transfer/bus!queryRoadState.action";
    //消息
    public static String url_news = ServerURL.IP_CUSTOMBUS + "/WifiMobileLbs/lbs/portal!toNewsList.action";
    //获取消息个数
    public static String url_newcount = ServerURL.IP_CUSTOMBUS + "/WifiMobileLbs/lbs/portal!queryNewsCount.action";
    //更新
    public static String url_update = ServerURL.IP_CUSTOMBUS + "/WifiMobileLbs/lbs/portal!getApp.action";
    //查询站点之间的换乘线路
    public static String querySectionLine = ServerURL.IP_CUSTOMBUS + "/WifiBusInterface/transfer/line!querySectionLine.action";




    // 用户登录地址
    public static String url_login = ServerURL.IP_MAIN
            + "/interface/login!login.php";
    //用户注册地址
    public static String url_regist = ServerURL.IP_MAIN + "/interface/login!register.php";
    //查询开发中但未发车的定制公交的线路	queryZMZopenLine
    public static String url_getRecruitLines = ServerURL.IP_MAIN + "/interface/shuttleBus!queryZMZopenLine.php";
    /**
     * Uses the IP_MAIN base like the other shuttleBus entries, with lineTempQuery as the operation
     * after the '!' in the path.
     */
    public static String url_getTempLines = ServerURL.IP_MAIN + "/interface/shuttleBus!lineTempQuery.php";
    /**
     * Pairs with url_getTempLines, reaching queryLineTempById under the same shuttleBus interface.
     */
    public static String url_getTempLinesDetail = ServerURL.IP_MAIN + "/interface/shuttleBus!queryLineTempById.php";
    //查询推荐的已开通定制公交线路queryYkOpenLine
    public static String url_getOpenedLines_tuijian = ServerURL.IP_MAIN + "/interface/shuttleBus!queryYkOpenLine.php";
    /**
     * Its path ends in queryZMOpenLine, one letter away from the queryZMZopenLine used by
     * url_getRecruitLines, so these two fields reach different operations and must not be merged
     * or swapped when editing.
     */
    public static String url_getRecruitLines_tuijian = ServerURL.IP_MAIN + "/interface/shuttleBus!queryZMOpenLine.php";


    //查询定制公交线路详情
    public static String url_getLineDetail = ServerURL.IP_MAIN + "/interface/shuttleBus!lxDetailList.php";
    //查询所有开通的定制公交线路queryYKTopenLine
    public static String url_getOpenLines = ServerURL.IP_MAIN + "/interface/shuttleBus!queryYKTopenLine.php";


    //查询个人信息
    public static String url_getUserByUserInfo = ServerURL.IP_MAIN + "/interface/login!queryCustomer.php";
    //修改个人信息
    public static String url_updateUser = ServerURL.IP_MAIN + "/interface/login!editCustomer.php";
    //修改密码
    public static String url_updatePassword = ServerURL.IP_MAIN + "/interface/login!updatePassword.php";
    //重置密码
    public static String url_resetpsw = ServerURL.IP_MAIN + "/interface/login!retrievePassword.php";

    //客户子账号合账申请
    public static String url_merge = ServerURL.IP_MAIN + "/interface/shuttleBus!merge.php";
    //查询包车订单
    public static String url_queryOrders = ServerURL.IP_MAIN + "/interface/personalCenter!toOrder.php";
    //查询订单getGrouporderOrder
    public static String url_getGrouporderOrder = ServerURL.IP_MAIN + "/interface/charteredBus!getGrouporderOrder.php";
    //查询订单详情getGrouporderOrderInfo
    public static String url_getGrouporderOrderInfo = ServerURL.IP_MAIN + "/interface/charteredBus!getGrouporderOrderInfo.php";
    //查询线路下是否有票
    public static String getTicket = ServerURL.IP_MAIN + "/dzgj_back/interface/ticket!getTicket.php";
    //查询线路信息公告mobileFwzzQuery
    public static String url_announcement = ServerURL.IP_MAIN + "/interface/notices!mobileFwzzQuery.php";
    //查询公告信息
    public static String url_notice = ServerURL.IP_MAIN + "/interface/notices!mobileTzggQuery.php";
    //添加订单信息
    public static String url_toCharteredBus = ServerURL.IP_MAIN + "/interface/charteredBus!toCharteredBus.php";
    //订单支付参数
    public static String url_order = ServerURL.IP_MAIN + "/interface/linePay!toMobile.php";
    //我的订单
    public static String url_myorders = ServerURL.IP_MAIN + "/interface/shuttleBus!toMobileOrder.php";
    //短信验证码
    public static String url_chinaSms = ServerURL.IP_MAIN + "/interface/login!smsyzm.php";
    //找回密码短信验证码
    public static String url_findpswSms = ServerURL.IP_MAIN + "/interface/login!retrieveSysYzm.php";
    //根据订单相关信息
    public static String url_queryOrderByCorderNo = ServerURL.IP_MAIN + "/interface/personalCenter!queryOrderByCorderNo.php";
    //跳转到 添加班线包车订单页面
    public static String url_getCharteredBus = ServerURL.IP_MAIN + "/interface/charteredBus!getCharteredBus.php";

    /**
     * Shares the charteredBus interface with url_getGrouporderOrder and url_getCharteredBus, with
     * addGrouporder as the operation.
     */
    public static String url_addGrouporder = ServerURL.IP_MAIN + "/interface/charteredBus!addGrouporder.php";
    //保存图片上传信息
    public static String url_getImgPathById = ServerURL.IP_MAIN + "/interface/charteredBus!getImgPathById.php";
    //定制公交线路搜索
    public static String url_lineSearch = ServerURL.IP_MAIN + "/interface/shuttleBus!search.php";

    //街道
    public static String url_listStreet =  ServerURL.IP_MAIN+"/interface/shuttleBus!listStreet.php";

    //位置上报
    public static String url_sendLocation = ServerURL.IP_CUSTOMBUS
            + "/WifiBusInterface/ana/sendLocation.action";
    /**
     * Like url_sendLocation, this sits under the "/WifiBusInterface/ana/" prefix on IP_CUSTOMBUS;
     * the expression spans two lines but forms a single concatenation.
     */
    public static String url_sendLineStation = ServerURL.IP_CUSTOMBUS
            + "/WifiBusInterface/ana/sendLineStation.action";
    /**
     * Also under the "ana" prefix on IP_CUSTOMBUS, with sendWaitAttention as the action.
     */
    public static String url_sendWaitAttention = ServerURL.IP_CUSTOMBUS
            + "/WifiBusInterface/ana/sendWaitAttention.action";
    /**
     * Last of the "ana" group on IP_CUSTOMBUS, with sendTransfer as the action.
     */
    public static String url_sendTransfer = ServerURL.IP_CUSTOMBUS
            + "/WifiBusInterface/ana/sendTransfer.action";


}
