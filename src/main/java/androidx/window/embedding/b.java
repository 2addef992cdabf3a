/*
 * Predicate that applies one of two EmbeddingAdapter checks to the stored set, chosen by the
 * integer a: 0 casts the argument to Activity, any other value casts it to Intent.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;
import java.util.function.Predicate;

public final class b implements Predicate {
    public final int a;
    public final Set b;

    public b(int i, Set set) {
        this.a = i;
        this.b = set;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.a;
        Set set = this.b;
        switch (i){
            case 0:
                return EmbeddingAdapter.a(set, (Activity) obj);
            default:
                return EmbeddingAdapter.e(set, (Intent) obj);
        }
    }
}
