package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.DeskIconsActivity;

public class DeskIconsCacheClickListener implements View.OnClickListener {
   public final DeskIconsActivity activity;

   public DeskIconsCacheClickListener(DeskIconsActivity activity){
       this.activity=activity;
   }
    @Override
    public void onClick(View v) {
        // The clear step runs in DeskIconsCacheClearRunnable. The list and count are not refreshed
        // here.
        f.a.b_2.a()
                .a(f.a.h.b_2.b())
                .a(new DeskIconsCacheClearRunnable(this));
    }
}
