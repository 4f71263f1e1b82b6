/*
 * Drives a RecyclerView of sample pictures taken from a task detail's getSamplePic list. Each
 * bound picture is loaded into its card's image with Glide. The image gets a touch listener that
 * darkens it while pressed and restores it on release or cancel. changeLight applies the darkening
 * through a color matrix filter.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.TaskDetailEntity;
import com.bumptech.glide.Glide;

/**
 * 商业写实界面的RecyclerView的适配器
 */

public class Deatail_Yl_RecyclerAdapter extends RecyclerView.Adapter<Deatail_Yl_RecyclerAdapter.ShangyeViewHolder>implements View.OnClickListener  {

    private Context context;
    private TaskDetailEntity.ContentEntity entity;
    private int[] num = {
            R.mipmap.meihua,R.mipmap.meihua,R.mipmap.meihua,R.mipmap.meihua
    };
    /**
     * Set on every bind, so it holds the position of the most recent onBindViewHolder call, not a
     * selected item.
     */
    private int Position;
    public Deatail_Yl_RecyclerAdapter(TaskDetailEntity.ContentEntity entity,Context context ){
        this.entity = entity;
        this.context = context;
    }

    //recyclerview的item点击事件
    public interface MyItemClickListener {
        void onItemClick(View view,int postion);
    }

    @Override
    public ShangyeViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The row is inflated against the parent with attachToRoot false. Its layout params then
        // come from the RecyclerView, and the RecyclerView attaches the view itself.
        return new ShangyeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shangye_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ShangyeViewHolder holder, final int position) {
        Position = position;
        Glide.with(context).load(entity.getSamplePic().get(position)).into(holder.imageView);
        // One shared listener serves every row. It acts on whichever view was touched, so it needs
        // no per-position state.
        holder.imageView.setOnTouchListener(onTouchListener);
    }

    @Override
    public int getItemCount() {
        // A size is never negative, so this returns the same value as size(). The list itself must
        // be non-null.
        return entity.getSamplePic().size() >0 ? entity.getSamplePic().size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {
    }
    public class ShangyeViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        CardView cardView;


        public ShangyeViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.shangye_recycler_item_img);
        }
    }

    public int getItem(int position) {
        return Integer.parseInt(entity.getSamplePic().get(position));
    }


    /**
     * Returns true for every event, which consumes the touch. The image's own click handling never
     * runs. A press calls changeLight with -80, and release or cancel calls it with 0, which
     * removes the darkening.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    changeLight((ImageView) v, -80);
                    break;
                case MotionEvent.ACTION_UP:
                    changeLight((ImageView) v, 0);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    changeLight((ImageView) v, 0);
                    break;
            }
            return true;
        }
    };



    /**
     * 设置画笔ColorFilter使View高亮
     *
     * @param imageView     View
     * @param lightnessSeek 范围为-255至255 数值为0时不会使图片出现任何高亮 而大部分属性设置的数值范围为0-255
     */
    private void changeLight(ImageView imageView, int lightnessSeek) {
        // The matrix keeps each of red, green and blue and adds lightnessSeek to it, while alpha
        // is untouched. Results are clamped to 0..255. For example, a red channel of 200 with -80
        // becomes 120, and a channel of 50 becomes 0.
        ColorMatrix cMatrix = new ColorMatrix();
        cMatrix.set(new float[]{1, 0, 0, 0, lightnessSeek,
                0, 1, 0, 0, lightnessSeek,
                0, 0, 1, 0, lightnessSeek,
                0, 0, 0, 1, 0});

        imageView.setColorFilter(new ColorMatrixColorFilter(cMatrix));
    }
}
