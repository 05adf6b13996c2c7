package clean;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.miletix.filesgo.R;
import com.miletix.filesgo.ui.about.AboutUsActivity;

/**
 * The plain settings row: About us.
 */
public class DefaultSettingViewHolder extends BaseViewHolder {
    public DefaultSettingViewHolder(Context context, View itemView) {
        super(context, itemView);
        ((TextView) itemView.findViewById(R.id.name)).setText(R.string.about_us);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }
}
