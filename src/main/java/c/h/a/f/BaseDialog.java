package c.h.a.f;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * A dialog whose subclass gives its layout, window size and gravity, and binds its views in
 * initView once the content is set.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        Window window = getWindow();
        window.setLayout(getWindowWidth(), getWindowHeight());
        window.setGravity(getGravity());
        initView(window);
    }

    public abstract void initView(Window window);

    public abstract int getLayoutResId();

    public abstract int getWindowWidth();

    public abstract int getWindowHeight();

    public abstract int getGravity();
}
