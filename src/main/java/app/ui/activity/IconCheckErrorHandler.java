package app.ui.activity;

import android.util.Log;

public class IconCheckErrorHandler implements f.a.d.d_2<Throwable> {
       public final DeskIconItemClickListener item;

       public IconCheckErrorHandler(DeskIconItemClickListener item){
           this.item=item;
       }
    /**
     * Logs under the adapter's tag. The row is left as displayed.
     */
    @Override
    public void accept(Throwable throwable) {
        Log.e(DeskIconsAdapter.getLogTag(), "accept: ",throwable);

    }
}
