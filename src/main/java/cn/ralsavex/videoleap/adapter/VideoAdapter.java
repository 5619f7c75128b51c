/*
 * RecyclerView adapter over a list of feed items. Each cell shows the item's text, and Glide loads
 * bimageuri into the picture. The list is held by reference; setData swaps it and redraws every
 * cell. Clicks go to the ItemListener given at construction, carrying the cell's current adapter
 * position, which the caller uses to index its own list.
 */
package cn.ralsavex.videoleap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.bean.VideoBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Feed grid cells: the item's picture above its text. A tap reports the cell's position.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private Context context;
    private List<VideoBean.ListBean> list;
    private ItemListener itemListener;

    public VideoAdapter(Context context, List<VideoBean.ListBean> list, ItemListener itemListener) {
        this.context = context;
        this.list = list;
        this.itemListener = itemListener;
    }

    /**
     * Shows the given list from now on.
     */
    public void setData(List<VideoBean.ListBean> list) {
        // Only the reference is replaced, and notifyDataSetChanged rebinds every visible cell
        // because no diff is computed.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        VideoBean.ListBean bean = list.get(position);
        holder.tv_text.setText(bean.getText());
        Glide.with(context).load(bean.getBimageuri()).into(holder.img_picture);
        // A new listener is set on each bind, replacing the one left from the cell's earlier item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than at bind, so it stays right after
                // items shift. It is RecyclerView.NO_POSITION (-1) while an update is pending, and
                // that value is passed on as is.
                itemListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }

    public interface ItemListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_picture;
        TextView tv_text;

        ViewHolder(View itemView) {
            super(itemView);
            img_picture = itemView.findViewById(R.id.img_picture);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }
}
