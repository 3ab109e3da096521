/*
 * Base for activities that place a data-bound content layout inside a shared title-bar shell, and
 * that track every live instance in a static list ordered by most recent resume. onCreate inflates
 * the shell, wires the back and right-text buttons and applies a white status bar. It then runs
 * the subclass hooks in a fixed order: setContentLayout, createVM, EventBus registration,
 * initView, initData. Subclasses must call setContentLayout(int) from setContentLayout() so that
 * mBinding exists before initView. The helpers read intent extras, build RecyclerView layout
 * managers, hide the keyboard and finish every tracked activity.
 */
package com.caltara.base.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltara.base.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseVM> extends FragmentActivity {
    /**
     * Live instances in order of their last onResume, so the tail is the most recently resumed
     * one. Entries are added in onCreate, moved to the end in onResume and removed in onDestroy.
     */
    private static final List<BaseActivity> ACTIVITIES = new ArrayList<>();

    protected B mBinding;
    protected VM mVM;
    private View titleBar;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout content;

    /**
     * Scans from the newest end for the first activity that is not finishing. If every entry is
     * finishing, it falls back to the last entry; it returns null only when the list is empty. For
     * example, [A, B(finishing)] returns A.
     */
    public static BaseActivity getActivity() {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            if (!ACTIVITIES.get(i).isFinishing()) {
                return ACTIVITIES.get(i);
            }
        }
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    static boolean hasSubscriber(Object target, Class<?> stop) {
        for (Class<?> c = target.getClass(); c != null && c != stop; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected abstract VM createVM();

    protected abstract void setContentLayout();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Added before super.onCreate, so this activity is already listed during super.onCreate
        // and during every hook below.
        ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);
        // super.setContentView installs the shell layout. Subclass content goes into
        // fl_base_content through setContentLayout(int) rather than replacing the root.
        super.setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.rl_base_title);
        tvTitle = findViewById(R.id.tv_base_title);
        tvRight = findViewById(R.id.tv_base_right);
        content = findViewById(R.id.fl_base_content);
        findViewById(R.id.tv_base_back).setOnClickListener(v -> onBackPressed());
        tvRight.setOnClickListener(v -> clickTvRight());
        setStatusBar();
        // Must set mBinding before createVM and initView, which run next and may use it.
        setContentLayout();
        mVM = createVM();
        // Registers only when a subclass declares @Subscribe methods. The isRegistered check
        // prevents a second registration of the same instance.
        if (hasSubscriber(this, BaseActivity.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    /**
     * attachToParent is true, so the inflated root is added to the content frame right away and
     * mBinding holds its binding.
     */
    protected void setContentLayout(@LayoutRes int layoutId) {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, content, true);
    }

    /**
     * Sets a white status bar. On API 23 and above, the light-status-bar flag is OR-ed into the
     * existing flags so the icons turn dark without clearing any other visibility bits.
     */
    protected void setStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing and then re-adding moves this activity to the end, keeping the list ordered by
        // most recent resume.
        ACTIVITIES.remove(this);
        ACTIVITIES.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ACTIVITIES.remove(this);
        // Unregisters only if registered, matching the conditional registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void hideTitle() {
        titleBar.setVisibility(View.GONE);
    }

    public void setRightTv(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Empty hook called when the title bar's right text is clicked; subclasses override it to
     * react.
     */
    public void clickTvRight() {
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * This overload takes a String key and reads an intent extra, unlike the inherited
     * getString(int), which reads a resource.
     */
    public String getString(String key) {
        return getIntent().getStringExtra(key);
    }

    public int getInt(String key, int defValue) {
        return getIntent().getIntExtra(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getIntent().getBooleanExtra(key, defValue);
    }

    public Object getObj(String key) {
        Bundle extras = getIntent().getExtras();
        // Returns null both when the intent carries no extras at all and when the key is missing.
        return extras == null ? null : extras.get(key);
    }

    public LinearLayoutManager getVertiaclManager() {
        return new LinearLayoutManager(this);
    }

    public GridLayoutManager getGridManager(int spanCount) {
        return new GridLayoutManager(this, spanCount);
    }

    public void hideInputForce() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // When nothing has focus, it uses the decor view's window token instead.
            imm.hideSoftInputFromWindow((focus != null ? focus : getWindow().getDecorView()).getWindowToken(), 0);
        }
    }

    public void closeApp() {
        // Iterates over a copy, so removals made later in onDestroy cannot disturb this loop.
        for (BaseActivity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }
}
