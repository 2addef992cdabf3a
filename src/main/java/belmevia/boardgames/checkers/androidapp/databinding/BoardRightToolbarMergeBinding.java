/*
 * Declares the binding type for the right-hand board toolbar layout, holding three image buttons
 * and the bound ViewModel. Its static inflate and bind factories all end in inflateInternal or
 * bind for R.layout.board_right_toolbar_merge; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and a subclass supplies setViewModel.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.board.ViewModel;

public abstract class BoardRightToolbarMergeBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton gameInfoButton;

    @NonNull
    public final ImageButton rotateBoardButton;

    @NonNull
    public final ImageButton toggleSquaresNumbersVisibilityButton;

    @Bindable
    protected ViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the base class tracks for this binding.
     */
    public BoardRightToolbarMergeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton gameInfoButton, ImageButton rotateBoardButton, ImageButton toggleSquaresNumbersVisibilityButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameInfoButton = gameInfoButton;
        this.rotateBoardButton = rotateBoardButton;
        this.toggleSquaresNumbersVisibilityButton = toggleSquaresNumbersVisibilityButton;
    }

    public abstract void setViewModel(@Nullable ViewModel viewModel);

    /**
     * Returns whatever the subclass stored in mViewModel, so it is null until setViewModel runs
     * with a non-null value.
     */
    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BoardRightToolbarMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BoardRightToolbarMergeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BoardRightToolbarMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.board_right_toolbar_merge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static BoardRightToolbarMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the caller must add the inflated views to a
        // container itself.
        return inflateInternal(inflater, R.layout.board_right_toolbar_merge, null, false, bindingComponent);
    }

    public static BoardRightToolbarMergeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BoardRightToolbarMergeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast relies on bind returning the binding that belongs to this layout.
        return (BoardRightToolbarMergeBinding)bind(bindingComponent, view, R.layout.board_right_toolbar_merge);
    }
}
