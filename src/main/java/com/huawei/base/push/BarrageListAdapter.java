/*
 * Shows LiveMessage text in a RecyclerView, one row per message, with each holder inflated from
 * item_barrage_message. setMessages stores the caller's list as given, and setMessagesClear drops
 * it so getItemCount reports zero. Neither method notifies the adapter, so the caller must do that
 * after changing or clearing the list.
 */
package com.huawei.base.push;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.base.R;

import java.util.List;

public class BarrageListAdapter extends RecyclerView.Adapter<BarrageListAdapter.BarrageHolder> {


    private Context context;

    private List<LiveMessage> messages;

    public BarrageListAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<LiveMessage> messages){
        this.messages = messages;
    }

    public void setMessagesClear(){
        messages = null;
    }

    @NonNull
    @Override
    public BarrageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_barrage_message, parent, false);
        return new BarrageHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BarrageHolder holder, int position) {
        String message = "";
        // Splits at the first colon only. For example, "abcdefg:hi:x" has sender "abcdefg" and
        // body "hi:x", so it shows as "abcde...:hi:x". Text with no colon, or with a sender of
        // five characters or fewer, is shown unchanged.
        String[] split = messages.get(position).getMessage().split(":", 2);
        // Shorten the sender name to 5 characters
        if (split.length > 1 && split[0].length() > 5){
            message = split[0].substring(0,5) + "..." + ":" + split[1];
        }else {
            message = messages.get(position).getMessage();
        }
        holder.tvBarrageMessage.setText(message);
        // Selection is set for text longer than 10 characters and cleared otherwise. Clearing it
        // also resets any state left by a recycled holder. If the layout uses marquee ellipsizing,
        // selection is what makes the text scroll.
        holder.tvBarrageMessage.setSelected(message.length() > 10);



    }

    @Override
    public int getItemCount() {
        // Covers both the time before setMessages is called and the time after setMessagesClear.
        if (messages == null || messages.isEmpty()){
            return 0;
        }
        return messages.size();
    }

    public class BarrageHolder extends RecyclerView.ViewHolder{

        private TextView tvBarrageMessage;

        public BarrageHolder(@NonNull View itemView) {
            super(itemView);
            tvBarrageMessage = itemView.findViewById(R.id.tv_barrage_message);

        }
    }
}
