/*
 * Builds every server URL the app calls, once, when the class is first initialized. HOST comes
 * from the hgt.server system property or a built-in default, BASE_URL and BASE_IMAGE_URL add fixed
 * suffixes to it, and each endpoint constant is BASE_URL plus a fixed path. The endpoint fields
 * are plain static Strings computed at initialization, so giving BASE_URL a new value later does
 * not change any endpoint already built; each one would need reassigning itself. The ApiUtil
 * subclasses return these constants from getUrl.
 */
package com.hb712.huanguantong.network;

public class NetConfig {

    /**
     * 服务器地址: the Java system property hgt.server, read once, points the app at another server.
     */
    public static final String HOST = System.getProperty("hgt.server", "http://203.0.113.1:8848");
    /**
     * 门禁照片地址, taken from the same setting.
     */
    public static final String DOOR_IMAGE_HOST = System.getProperty("hgt.server", "http://203.0.113.10:8848");

    /**
     * Not final, so assigning it later affects only code that reads this field afterwards, never a
     * value already derived from it.
     */
    public static String BASE_IMAGE_URL = HOST + "/image/";
    /**
     * Must stay declared above every endpoint that uses it, because a static initializer that
     * names a field declared further down does not compile. Example: with hgt.server unset, LOGIN
     * becomes HOST + "/api/" + "mobileApi/user/login".
     */
    public static String BASE_URL = HOST + "/api/";
    /**
     * Fixed strings that ignore hgt.server; nothing in this class is derived from them.
     */
    public static final String BASE_IMAGE_URL_DEF = "http://203.0.113.2:8082/image/";
    public static final String BASE_URL_DEF = "http://203.0.113.2:8081/";

    /**
     * Holds the same value as HOST, so it also follows hgt.server.
     */
    public static final String HK_IMAGE_URL = HOST;

    /**
     * Like every endpoint below, concatenated once at class initialization, so it keeps whatever
     * BASE_URL held at that moment.
     */
    public static String LOGIN = BASE_URL + "mobileApi/user/login";

    public static String GET_LIST_AREA_DATA = BASE_URL + "mobileApi/area/list";
    public static String GET_HOME_WEATHER = BASE_URL + "mobileApi/home/weather";
    public static String GET_HOME_DATA = BASE_URL + "mobileApi/home/data";
    public static String GET_COMPANY_DETAILS_DATA = BASE_URL + "mobileApi/home/detailCompanyData";
    public static String GET_COMPANY_APPROVE_COUNT = BASE_URL + "mobileApi/home/companyApproveData";
    public static String GET_COMPANY_VIDEO_INFO = BASE_URL + "mobileApi/home/video";
    public static String GET_COMPANY_TIM_USER_LIST = BASE_URL + "mobileApi/home/listTimUser";

    public static String GET_COMPANY_DEVICE_NAME = BASE_URL + "mobileApi/alarm/deviceName";

    /**
     * Used as the URL by PostApproveDeviceUpLoadList.
     */
    public static String GET_APPROVE_LIST = BASE_URL + "mobileApi/alarm/approveData";
    public static String COMPANY_APPROVE = BASE_URL + "mobileApi/alarm/companyApprove";
    public static String DETAILS_APPROVE_FLOW = BASE_URL + "mobileApi/alarm/detailApprovalFlow";
    public static String CURRENT_COMPANY_APPROVAL_DATA = BASE_URL + "mobileApi/alarm/currentCompanyApprovalData";

    public static String HUAN_BAO_APPROVE = BASE_URL + "mobileApi/alarm/hbApprove";
    public static String VOC_THING_INFO = BASE_URL + "mobileApi/alarm/vocThingInfo";
    public static String HOUR_INFO = BASE_URL + "mobileApi/alarm/hourInfo";
    /**
     * Used as the URL by PostAboutAppInfo.
     */
    public static String APP_SOFT_WARE_INFO = BASE_URL + "mobileApi/alarm/appSoftwareInfo";
    public static String GET_LIST_ENFORC = BASE_URL + "mobileApi/lea/query";
    public static String ADD_ENFORC = BASE_URL + "mobileApi/lea/save";

    public static String ASSIST_SAVE = BASE_URL + "mobileApi/assist/save";
    /**
     * Used as the URL by PostAssistDeviceUploadList.
     */
    public static String ASSIST_QUERRY = BASE_URL + "mobileApi/assist/query";
    public static String ASSIST_RECENT = BASE_URL + "mobileApi/assist/recent";
    public static String ASSIST_UPDATE = BASE_URL + "mobileApi/assist/update";

    public static String GET_LIST_ENFORC_PUBLIC = BASE_URL + "mobileApi/lea/queryPublic";


    public static String OPEN_DOOR = BASE_URL + "mobileApi/home/openDoorMagnetism";

    public static String COMPANY_DOOR_LIST = BASE_URL + "mobileApi/home/listCompanyDoor";
    public static String HIK_DOOR_TABLE = BASE_URL + "mobileApi/home/data/queryHikDoorTableSource";


    /**
     * Used as the URL by PostApproveCompanyUpLoadList.
     */
    public static String GET_APPROVE_COMPANY_UPLOAD_LIST = BASE_URL + "mobileApi/approval/company/query";
    public static String APPROVE_COMPANY_UPLOAD_ADD = BASE_URL + "mobileApi/approval/company/add";
    public static String APPROVE_COMPANY_UPLOAD_APPROVE = BASE_URL + "mobileApi/approval/company/approve";
    public static String APPROVE_COMPANY_UPLOAD_FLOW = BASE_URL + "mobileApi/approval/company/flow";
    public static String APPROVE_COMPANY_UPLOAD_FLOW_RECENT = BASE_URL + "mobileApi/approval/company/flow/recent";
    public static String QUERRY_COMPANY_RECEIVER_USER = BASE_URL + "mobileApi/alarm/queryCompanyReceiverUser";

    //    切换公司功能  协助公司审批

    public static String APPROVE_COMAPNY_ASSIST_SAVE = BASE_URL + "mobileApi/approval/company/assist/save";
    public static String APPROVE_COMAPNY_ASSIST_RECENT = BASE_URL + "mobileApi/approval/company/assist/recent";
    public static String APPROVE_COMAPNY_ASSIST_QUERRY = BASE_URL + "mobileApi/approval/company/assist/query";
    public static String APPROVE_COMAPNY_ASSIST_UPDATE = BASE_URL + "mobileApi/approval/company/assist/update";

    //    获取视频播放地址
    public static String QUERRY_VIDEO_PREVIEW_URL = BASE_URL + "mobileApi/home/video/queryVideoPreviewUrl";
    public static String QUERRY_VIDEO_PALY_BACK_URL = BASE_URL + "mobileApi/home/video/queryVideoPlaybackUrl";

//    视频控制

    public static String HIK_VIDEO_CONTRL = BASE_URL + "mobileApi/home/video/videoControlling";

    /**
     * LIST_COMPANY_STATION serves PostCompanyStation and LIST_COMPANY_STATION_DATA serves
     * PostCompanyStationData.
     */
    public static String LIST_COMPANY_STATION = BASE_URL + "mobileApi/area/listCompanyStation";
    public static String LIST_COMPANY_STATION_DATA = BASE_URL + "mobileApi/home/detailCompanyStationData";

}
