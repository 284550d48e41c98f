package u71du617u629u305u331u6bau746u305u63c.u752u692u5abu356u592u63bu73fu324u7e0;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Required-view lookups for the hand-written bindings: a missing view, or one of another type,
 * fails the bind with the given description instead of leaving a null field.
 */
public final class u71du617u629u305u331u6bau746u305u63c_2 {

    public static <T> T ܝؗة̱̅ں݆̅ؼ(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View ݒڒ͖֫֒ػ̤ܿߠ(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }
}
