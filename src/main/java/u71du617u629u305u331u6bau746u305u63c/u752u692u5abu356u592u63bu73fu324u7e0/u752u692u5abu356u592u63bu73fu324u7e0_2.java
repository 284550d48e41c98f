package u71du617u629u305u331u6bau746u305u63c.u752u692u5abu356u592u63bu73fu324u7e0;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click listener for the bindings that drops further clicks posted in the same frame; the
 * binding overrides ضݘߵ̠ךބؠ with the bound method.
 */
public abstract class u752u692u5abu356u592u63bu73fu324u7e0_2 extends DebouncingOnClickListener {

    public abstract void ضݘߵ̠ךބؠ(View clickedView);

    @Override
    public void doClick(View v) {
        ضݘߵ̠ךބؠ(v);
    }
}
