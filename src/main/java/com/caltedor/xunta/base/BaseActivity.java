/*
 * Base for activities that run one fixed start-up sequence: set the layout, bind ButterKnife
 * views, inject ARouter extras, create the view model from the subclass's type argument, then call
 * initView, initViewModel and initData in that order, so each hook sees the fields set by the
 * steps before it.
 */
package com.caltedor.xunta.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltedor.xunta.R;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity {
    protected VM viewModel;
    private Unbinder unbinder;

    protected abstract int layoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initViewModel();

    protected abstract void initData();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The concrete class has to extend BaseActivity directly with a concrete argument, as in
        // extends BaseActivity<MainViewModel>; otherwise the cast or the array lookup fails.
        Class<VM> vmClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        viewModel = new ViewModelProvider(this).get(vmClass);
        initView(savedInstanceState);
        initViewModel();
        initData();
    }

    protected void updataToolbarBac() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.title_bar));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
