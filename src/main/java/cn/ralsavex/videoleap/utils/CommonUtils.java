package cn.ralsavex.videoleap.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;

import com.blankj.utilcode.util.NetworkUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Each flavour method (isGoogleFlavor, get*AdId) compares two fixed literals, so every call returns
 * the same branch.
 */
public class CommonUtils {
    public static boolean isGoogleFlavor() {
        if ("huawei".equals("google")) {
            return true;
        } else {
            return false;
        }
    }

    public static String getAdId() {
        if ("huawei".equals("oppo") || "huawei".equals("vivo")) {
            return "YOUR_AD_APP_ID_OPPO_VIVO";
        } else {
            return "YOUR_AD_APP_ID";
        }
    }

    public static String getSplashAdId() {
        if ("huawei".equals("oppo") || "huawei".equals("vivo")) {
            return "YOUR_SPLASH_AD_ID_OPPO_VIVO";
        } else {
            return "YOUR_SPLASH_AD_ID";
        }
    }

    public static String getInterteristalAdId() {
        if ("huawei".equals("oppo") || "huawei".equals("vivo")) {
            return "YOUR_INTERSTITIAL_AD_ID_OPPO_VIVO";
        } else {
            return "YOUR_INTERSTITIAL_AD_ID";
        }
    }

    /**
     * Sales count as shown: from 10000 up in units of 万 with one decimal ("12345" gives "1.2万");
     * below that, or text that is no number, unchanged.
     */
    public static String getFormatNum(String num) {
        try {
            double value = Double.parseDouble(num);
            if (value >= 10000) {
                return String.format(Locale.US, "%.1f万", value / 10000);
            }
        } catch (NumberFormatException | NullPointerException e) {
            // shown as sent
        }
        return num;
    }

    public static SpannableString getStrikeThroughSpan(String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The coupon badge: with a coupon its value, reserve price less final price ("20元券");
     * without, the discount, final price to reserve price in tenths ("8.5折"). "" when a price is
     * missing or no number.
     */
    public static String getCouponValue(boolean hasCoupon, String reservePrice, String finalPrice) {
        try {
            BigDecimal reserve = new BigDecimal(reservePrice);
            BigDecimal price = new BigDecimal(finalPrice);
            if (hasCoupon) {
                return reserve.subtract(price).stripTrailingZeros().toPlainString() + "元券";
            }
            if (reserve.signum() <= 0) {
                return "";
            }
            return price.multiply(BigDecimal.TEN).divide(reserve, 1, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString() + "折";
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /**
     * The title behind a "天猫" mark (white on the theme colour).
     */
    public static SpannableString getTmallSpan(Context context, String title) {
        String mark = "天猫";
        SpannableString span = new SpannableString(mark + " " + title);
        span.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                0, mark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, mark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The Taobao app's link for a web link: its scheme becomes "taobao" ("https://a/b" and
     * "//a/b" give "taobao://a/b").
     */
    public static String getTaobaoUri(String url) {
        if (url == null) {
            return "";
        }
        int start = url.indexOf("//");
        return start < 0 ? "taobao://" + url : "taobao:" + url.substring(start);
    }

    /**
     * The goods' buy link: the coupon link when it has a coupon, else the item link; a link
     * without scheme ("//...") gets "https:".
     */
    public static String getUrl(GoodsBean goods) {
        String url = TextUtils.isEmpty(goods.getCoupon_info()) ? goods.getUrl() : goods.getCoupon_share_url();
        if (url != null && url.startsWith("//")) {
            url = "https:" + url;
        }
        return url;
    }

    /**
     * The current network: "wifi", "4g", "3g", "2g", "5g", "ethernet", "unknown" or "no".
     */
    public static String getNetWorkType() {
        return NetworkUtils.getNetworkType().name().replace("NETWORK_", "").toLowerCase(Locale.US);
    }
}
