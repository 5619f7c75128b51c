/*
 * Binds category items into a BaseQuickAdapter list, inflating one row layout per item and filling
 * each row with an image from the app's image loader and the item's title.
 */
package cn.ralsavex.videoleap.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.mvp.model.entity.IndexCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class AllCategoryAdapter extends BaseQuickAdapter<IndexCategory.Item, BaseViewHolder> {


    private ImageLoader mImageLoader;//用于加载图片的管理类

    private Context context;

    public AllCategoryAdapter(List<IndexCategory.Item> data, Context context) {
        super(R.layout.item_popup_all_category, data);

        this.context = context;
        // Looked up through the application context, so the loader comes from the app-wide
        // component rather than from the passed context.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(context.getApplicationContext())
                .imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexCategory.Item item) {
        // Each bind starts a request for this item's image URL into iv_pic and shows the
        // placeholder drawable until it arrives, so a recycled row gets a request for its new
        // item.
        mImageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .url(item.getImageUrl())
                .placeholder(R.drawable.placeholder_93_dp)
                .imageView((ImageView) helper.getView(R.id.iv_pic))
                .build());

        helper.setText(R.id.tv_title, item.getTitle());
    }
}
