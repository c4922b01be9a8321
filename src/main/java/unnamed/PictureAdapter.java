package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of picture cells ({@code comm_view_feature_bg_picture_item}); the subclass fills a cell in {@link #assign}.
 * A tap goes to the item click listener, a long press to the {@link ViewCallback}.
 */
public abstract class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.Holder> {

    /** A tap on an item: the item, its view and position. */
    public interface OnItemClickListener {
        void onItemClick(Object item, View view, int position);
    }

    private final Context context;
    private final List<Object> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private ViewCallback itemLongClickListener;

    public PictureAdapter(Context context) {
        this.context = context;
    }

    /** Shows {@code data} in the cell {@code binding} at {@code position}. */
    public abstract void assign(int position, BindingHolder binding, Object data);

    public void setOnBaseItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnBaseItemLongClickListener(ViewCallback listener) {
        itemLongClickListener = listener;
    }

    /** Shows these items instead of the former ones. */
    public void initList(List<?> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(CommViewFeatureBgPictureItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final Object item = items.get(position);
        assign(position, holder.binding, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener == null) {
                    return false;
                }
                itemLongClickListener.showBgPicturePreview(item, v, holder.getAdapterPosition());
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CommViewFeatureBgPictureItemBinding binding;

        Holder(CommViewFeatureBgPictureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
