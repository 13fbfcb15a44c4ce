package com.welbelia.Module.moduleImpl.view.inter;

import android.view.View;

/** A title bar whose setters return it, so calls can be chained. */
public interface CaBaseTitleBarView<T> {
    T showSave(boolean show);

    T clickSave(View.OnClickListener listener);
}
