/*
 * Supplies the goods-detail screen with network data through the repository manager's
 * CommonService. Two methods pass their arguments straight to the service. guessLike first builds
 * a query map from cached and device values, and createShortUrl first wraps an encoded goods URL
 * in a shortener request. The injected Application is read only by guessLike, for a permission
 * check, and Gson is not read here. onDestroy clears both, so guessLike must not be called after
 * it.
 */
package cn.ralsavex.videoleap.mvp.model;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import cn.ralsavex.videoleap.app.Constants;
import cn.ralsavex.videoleap.mvp.contract.GoodsDetailContract;
import cn.ralsavex.videoleap.mvp.model.api.service.CommonService;
import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;
import cn.ralsavex.videoleap.mvp.model.entity.KouLing;
import cn.ralsavex.videoleap.mvp.model.entity.ShortUrl;
import cn.ralsavex.videoleap.mvp.model.entity.TaoBaoGoods;
import cn.ralsavex.videoleap.utils.CommonUtils;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Activity-scoped, so one instance is shared by everything injected from the same activity
 * component.
 */
@ActivityScope
public class GoodsDetailModel extends BaseModel implements GoodsDetailContract.Model
{

    /**
     * Set by field injection after the constructor runs; nothing in this class reads it.
     */
    @Inject
    Gson mGson;
    /**
     * Context for the READ_PHONE_STATE check in guessLike; it is null once onDestroy has run.
     */
    @Inject
    Application mApplication;

    @Inject
    public GoodsDetailModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    /**
     * The base teardown runs first, then the injected references are dropped; a later guessLike
     * call would hand a null context to checkSelfPermission.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<TaoBaoGoods> getTaobaoGoodsDetail(String url)
    {
        // The URL goes to the service unchanged; the repository manager supplies the Retrofit
        // service instance.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTaobaoGoodsDetail(url);
    }

    @Override
    public Observable<HotRecommend> guessLike(int pageNum, int pageSize)
    {
        // Every value put below is a non-null string, with missing sources mapped to an empty
        // string, so the map never holds null.
        HashMap<String, String> map = new HashMap<>();
        // The IP is whatever was last stored in shared preferences under SP_KEY_IP_ADDRESS, and
        // may be empty if nothing was stored.
        String ip = SPUtils.getInstance().getString(Constants.SP_KEY_IP_ADDRESS);
        Timber.e("ip = " + ip);
        String net = CommonUtils.getNetWorkType();
        Timber.e("net = " + net);
        // This literal is what gets sent when the phone-state permission is not granted.
        String machine = "android_id";
        // The IMEI is read only when READ_PHONE_STATE is already granted; no permission request is
        // made here.
        if (ActivityCompat.checkSelfPermission(mApplication, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
        {
            machine = PhoneUtils.getIMEI();
        }
        map.put("ip", TextUtils.isEmpty(ip) ? "" : ip);
        map.put("net", TextUtils.isEmpty(net) ? "" : net);
        map.put("machine", TextUtils.isEmpty(machine) ? "" : machine);
        map.put("idfa", TextUtils.isEmpty("") ? "" : "");
        map.put("os", "android");
        // Page values are sent as decimal text, for example pageNum 2 and pageSize 20 become "2"
        // and "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return mRepositoryManager.obtainRetrofitService(CommonService.class).guessLike(map);
    }

    @Override
    public Observable<KouLing> getTaoKouLing(String title, String url, String logo)
    {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTaoKouLing(title, url, logo);
    }

    @Override
    public Observable<List<ShortUrl>> createShortUrl(GoodsBean goodsBean)
    {
        // The long goods URL comes from the bean and is URL-encoded, so its own ? and & stay
        // inside url_long instead of splitting the outer query.
        String longUrl = CommonUtils.getUrl(goodsBean);
        String url = "http://api.t.sina.com.cn/short_url/shorten.json?source=SINA_APP_KEY_PLACEHOLDER&url_long=" + URLEncoder.encode(longUrl);
        // The whole shortener URL is passed as one value, and the service answers with a list of
        // ShortUrl entries.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createShortUrl(url);
    }
}
