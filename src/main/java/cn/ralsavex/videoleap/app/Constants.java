/*
 * Shared string keys and endpoint addresses used across the app. The SP_ and KEY_ names suggest
 * preference keys, and the CACHE_KEY_ names suggest cache keys. The URL_ constants are request
 * addresses, some of them only prefixes that need more text appended before they can be used.
 */
package cn.ralsavex.videoleap.app;

public class Constants {

    public static final String SP_KEY_PHONE = "sp_key_phone";
    public static final String SP_KEY_IP_ADDRESS = "sp_key_ip_address";
    /**
     * Fixed address; callers use it as a complete URL.
     */
    public static final String URL_IP_ADDRESS = "http://ip.360.cn/IPShare/info";
    public static final String URL_HOT_KEYWORD = "https://suggest.taobao.com/sug?area=sug_hot&code=utf-8";
    /**
     * Declared as Object rather than String, so callers must turn it into text before building a
     * request with it.
     */
    public static final Object URL_ASSOCIATION_KEY_WORD = "https://suggest.taobao.com/sug";//联想关键字
    public static final String HOT_KEY_WORDS = "hot_key_words";
    //创建短链接地址
    public static final String URL_CREATE_SHORT_URL = "http://api.t.sina.com.cn/short_url/shorten.json?source=YOUR_APP_KEY&url_long=";

    /**
     * A full URL, unlike the base URL set in GlobalConfiguration, so requests using it go to this
     * host directly.
     */
    public static final String URL_GET_APPSEE_INFO = "https://appinfo.example/api/getAppInfo";
    public static final int WIFI_NUM_LEVELS = 3;
    public static final String KEY_CURRENT_WIFI = "key_current_wifi";
    public static final String SP_SEARCH_HISTORY = "sp_search_history";

    public static final String SP_KEY_WX_AVATAR = "sp_wx_avatar";
    public static final String SP_KEY_WX = "sp_key_wx";
    public static final String SP_KEY_TOKEN = "sp_key_token";
    /**
     * Ends in the middle of its data query value, so it is only usable with more text appended.
     * URL_TAO_BAO_GOODS_SUFFIX_1 and URL_TAO_BAO_GOODS_SUFFIX_2 are further pieces of the same
     * encoded query.
     */
    public static final String URL_TAO_BAO_GOODS = "https://h5api.m.taobao.com/h5/mtop.taobao.detail.getdetail/6.0/?&t=1543981393136&data=%7B%22itemNumId%22%3A%22";
    public static final String URL_TAO_BAO_GOODS_SUFFIX_1 = "%22%2C%22exParams%22%3A%22%7B%5C%22spm%5C%22%3A%5C%22a219t.7900221%2F10.1998910419.d30ccd691.40a475a5lBCDS5%5C%22%2C%5C%22id%5C%22%3A%5C%22";
    public static final String URL_TAO_BAO_GOODS_SUFFIX_2 = "%5C%22%7D%22%2C%22detail_v%22%3A%223.1.1%22%2C%22ttid%22%3A%222018%40taobao_iphone_9.9.9%22%2C%22utdid%22%3A%22123123123123123%22%7D";
    public static final String CACHE_KEY_INDEXCATEGORY = "cache_key_indexcategory";
    public static final String CACHE_KEY_CATEGORY = "cache_key_category";
    public static final String IS_FIRST_INSTALL = "is_first_install";
    public static final String SP_LOCAL_SEX = "sp_local_sex";
    public static final String KEY_UPDATE_TIME = "key_update_time";
    public static final String KEY_DATA = "key_data";
}
