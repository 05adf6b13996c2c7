package clean;

import android.content.Context;
import android.view.View;

import com.miletix.filesgo.R;

/**
 * Home card built by the factory for view type 8.
 */
public class CpuCardHolder extends CommonCardHolder {

    public CpuCardHolder(Context context, View itemView) {
        super(context, itemView, R.string.string_cpu_cooler, R.drawable.home_list_cpu);
    }
}
