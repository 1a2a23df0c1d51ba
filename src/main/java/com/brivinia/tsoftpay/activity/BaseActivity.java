package com.brivinia.tsoftpay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivinia.tsoftpay.AppState;
import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.UserPreferences;
import com.brivinia.tsoftpay.utils2.PrefKeys;
import com.brivinia.tsoftpay.utils2.ThemeColors;
import com.brivinia.tsoftpay.databinding.TitleBarBindingBase;
import com.brivinia.tsoftpay.message.MessageType;
import com.brivinia.tsoftpay.view.BaseView;

import g.c_2;
import g.d_2;
import g.g_2;
import g.o;
import g.s.d.h_2;
import g.s.d.m;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    private final String tag;

    private final Activity activity;
    public FirebaseAnalytics analytics;
    private final String itemName;
    private final c_2 navigationDrawerDelegate;
    private ProgressDialog progressDialog;

    public BaseActivity() {
        tag = "BaseActivity";
        activity = this;
        itemName = "Base";

        // The navigation drawer is built on first access
        this.navigationDrawerDelegate = d_2.a(new g.s.c.a_2<c.d.c.b_2>() {
            @Override
            public c.d.c.b_2 a() {
                return b.a.a.a.c_2.a(BaseActivity.this, new g.s.c.b_2<b.a.a.a.b_2, o>() {
                    @Override
                    public o a(b.a.a.a.b_2 drawer) {
                        drawer.a(Gravity.END);
                        drawer.b(-1);
                        drawer.c(R.layout.drawer_footer);
                        b.a.a.b.a.c_2.a(drawer, R.string.home, null, new g.s.c.b_2<b.a.a.b.a.b_2, o>() {
                            @Override
                            public o a(b.a.a.b.a.b_2 item) {
                                item.a(false);
                                item.a(R.drawable.ic_home_grey_24);
                                item.a(createStarterListener(m.a(HomeMenuActivity.class)));
                                return o.a;
                            }
                        }, 2, null);
                        b.a.a.b.a.c_2.a(drawer, R.string.screen_label_get_payment, null, new g.s.c.b_2<b.a.a.b.a.b_2, o>() {
                            @Override
                            public o a(b.a.a.b.a.b_2 item) {
                                item.a(false);
                                item.a(R.drawable.ic_fly_grey_48);
                                item.a(createStarterListener(m.a(GetPaymentActivity.class)));
                                return o.a;
                            }
                        }, 2, null);
                        if (!UserPreferences.INSTANCE.isCustomerMenuHidden()) {
                            b.a.a.b.a.c_2.a(drawer, R.string.screen_label_customers, null, new g.s.c.b_2<b.a.a.b.a.b_2, o>() {
                                @Override
                                public o a(b.a.a.b.a.b_2 item) {
                                    item.a(false);
                                    item.a(R.drawable.ic_customers_grey_24);
                                    item.a(createStarterListener(m.a(CustomersActivity.class)));
                                    return o.a;
                                }
                            }, 2, null);
                        }
                        b.a.a.b.a.c_2.a(drawer, R.string.screen_label_installments, null, new g.s.c.b_2<b.a.a.b.a.b_2, o>() {
                            @Override
                            public o a(b.a.a.b.a.b_2 item) {
                                item.a(false);
                                item.a(R.drawable.ic_calculator_grey_24);
                                item.a(createStarterListener(m.a(InstallmentsActivity.class)));
                                return o.a;
                            }
                        }, 2, null);
                        b.a.a.b.a.c_2.a(drawer, R.string.screen_label_transaction, null, new g.s.c.b_2<b.a.a.b.a.b_2, o>() {
                            @Override
                            public o a(b.a.a.b.a.b_2 item) {
                                item.a(false);
                                item.a(R.drawable.ic_transaction_grey_24);
                                item.a(createStarterListener(m.a(TransactionActivity.class)));
                                return o.a;
                            }
                        }, 2, null);
                        b.a.a.b.a.c_2.a(drawer, R.string.exit, null, new g.s.c.b_2<b.a.a.b.a.b_2, o>() {
                            @Override
                            public o a(b.a.a.b.a.b_2 item) {
                                item.a(false);
                                item.a(R.drawable.ic_exit_grey_24);
                                item.a(new g.s.c.b_2<View, Boolean>() {
                                    @Override
                                    public Boolean a(View view) {
                                        AppState.INSTANCE.clearSession();
                                        Activity current = BaseActivity.this;
                                        Intent intent = j.b.a.f.a_2.a(current, LoginActivity.class, new g_2[0]);
                                        // Back to the login screen in a fresh task
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        current.startActivity(intent);
                                        return false;
                                    }
                                });
                                return o.a;
                            }
                        }, 2, null);
                        return o.a;
                    }
                });
            }
        });
    }

    private final void logScreenView() {
        Bundle params = new Bundle();

        params.putString("item_name", getItemName());
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(PrefKeys.INSTANCE.getScreenNameKey(), params);
        } else {
            h_2.c("analytics");
            throw null;
        }
    }

    public void dismissProgress() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showProgress() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.show();
        } else {
            h_2.a();
            throw null;
        }

        ProgressDialog shownDialog = this.progressDialog;
        if (shownDialog != null) {
            shownDialog.setContentView(R.layout.progress_bar);
        } else {
            h_2.a();
            throw null;
        }
    }

    protected abstract View getSnackbarAnchor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (this.getIntent().hasExtra("domain")) {
            AppState.INSTANCE.clearSession();
            UserPreferences preferences = UserPreferences.INSTANCE;
            String domain = this.getIntent().getStringExtra("domain");
            if (domain == null) {
                domain = "";
            }

            preferences.setUserDomain(domain);
        }

        if (this.getIntent().hasExtra("username")) {
            UserPreferences preferences = UserPreferences.INSTANCE;
            String userName = this.getIntent().getStringExtra("username");
            if (userName == null) {
                userName = "";
            }

            preferences.setUserName(userName);
        }

        if (this.getIntent().hasExtra("password")) {
            UserPreferences preferences = UserPreferences.INSTANCE;
            String password = this.getIntent().getStringExtra("password");
            if (password == null) {
                password = "";
            }

            preferences.setCountBase(password);
            UserPreferences.INSTANCE.setLoggedIn(true);
        }

        if (this.getIntent().hasExtra("openCustomerDetail")) {
            AppState.INSTANCE.setOnline(true);
            AppState appState = AppState.INSTANCE;
            String customerIdExtra = this.getIntent().getStringExtra("customerId");
            String customerId;
            if (customerIdExtra != null) {
                customerId = customerIdExtra;
            } else {
                customerId = "";
            }

            appState.setLastError(customerId);
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        h_2.a(firebaseAnalytics, "FirebaseAnalytics.getInstance(this)");
        this.analytics = firebaseAnalytics;

        this.progressDialog = new ProgressDialog(this);
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
            ProgressDialog createdDialog = this.progressDialog;
            if (createdDialog != null) {
                Window window = createdDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }

                this.logScreenView();
            } else {
                h_2.a();
                throw null;
            }
        } else {
            h_2.a();
            throw null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        h_2.b(menu, "menu");
        super.onCreateOptionsMenu(menu);
        if (this.activity instanceof GetPaymentActivity) {
            this.getMenuInflater().inflate(R.menu.menu_get_payment, menu);
            return true;
        } else if (this.activity instanceof CustomersActivity) {
            this.getMenuInflater().inflate(R.menu.menu_customers, menu);
            return true;
        } else if (this.activity instanceof HomeMenuActivity) {
            this.getMenuInflater().inflate(R.menu.menu_home, menu);
            return true;
        } else if (this.activity instanceof InstallmentsActivity) {
            this.getMenuInflater().inflate(R.menu.menu_intallments, menu);
            return true;
        } else if (this.activity instanceof TransactionActivity) {
            this.getMenuInflater().inflate(R.menu.menu_transaction, menu);
            return true;
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        h_2.b(item, "item");
        switch(item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            case R.id.menu:
                this.getNavigationDrawer().c();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void initDrawer() {
        this.getNavigationDrawer();
    }

    public final c.d.c.b_2 getNavigationDrawer() {
        return (c.d.c.b_2) this.navigationDrawerDelegate.getValue();
    }

    public final FirebaseAnalytics getAnalytics() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        } else {
            h_2.c("analytics");
            throw null;
        }
    }

    private final <T extends Activity> g.s.c.b_2<View, Boolean> createStarterListener(final g.u.b_2<T> kClass) {
        return new g.s.c.b_2<View, Boolean>() {
            @Override
            public Boolean a(View view) {
                Intent intent = new Intent(BaseActivity.this, g.s.a_2.a(kClass));
                BaseActivity.this.startActivity(intent);
                return false;
            }
        };
    }

    // Bit 2 of defaults uses the app name as title, bit 8 the grey background
    public static void createToolbarWithDefaults(BaseActivity baseActivity, Toolbar toolbar, String title, boolean logo, Drawable background, int defaults, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createToolbar");
        }

        if ((defaults & 2) != 0) {
            title = baseActivity.getString(R.string.app_name);
            h_2.a(title, "getString(R.string.app_name)");
        }

        if ((defaults & 8) != 0) {
            Drawable fallback = a.g.d.a_2.c(baseActivity, R.color.fly_back_grey);
            if (fallback != null) {
                background = fallback;
            } else {
                h_2.a();
                throw null;
            }
        }

        baseActivity.createToolbar(toolbar, title, logo, background);
    }

    public final void createToolbar(Toolbar toolbar, String title, boolean logo, Drawable background) {
        h_2.b(toolbar, "toolbar");
        h_2.b(title, "title");
        h_2.b(background, "background");

        final TitleBarBindingBase customToolbar = (TitleBarBindingBase) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.toolbar, toolbar, false);

        ImageView logoView = customToolbar.logo;
        h_2.a(logoView, "customToolbar.logo");
        logoView.setVisibility(logo ? View.VISIBLE : View.GONE);

        TextView titleView = customToolbar.titleText;
        h_2.a(titleView, "customToolbar.title");
        titleView.setVisibility(logo ? View.GONE : View.VISIBLE);

        ViewGroup toolbarLayout = customToolbar.toolbar;
        h_2.a(toolbarLayout, "customToolbar.toolbar");
        toolbarLayout.setBackground(background);
        customToolbar.titleText.setText((CharSequence)title);
        customToolbar.titleText.setTextColor(ThemeColors.INSTANCE.getMainColor());
        h_2.a(customToolbar, "customToolbar");
        toolbar.addView(customToolbar.c());
        this.setSupportActionBar(toolbar);
    }

    @Override
    public void showMessage(String message) {
        h_2.b(message, "message");
    }

    public void showSnackbar(String message, MessageType type) {
        h_2.b(message, "message");
        h_2.b(type, "type");

        TSnackbar snackbar = TSnackbar.make(this.getSnackbarAnchor(), (CharSequence)message, 0);
        h_2.a(snackbar, "TSnackbar.make(layoutRes…ge, Snackbar.LENGTH_LONG)");
        View view = snackbar.b();
        h_2.a(view, "snackbar.view");
        TextView textView = (TextView)view.findViewById(R.id.snackbar_text);
        textView.setTextColor(-1);
        h_2.a(textView, "textView");
        textView.setTypeface(textView.getTypeface(), 1);
        view.setBackgroundResource(type.getMessageColor());
        snackbar.d();
    }

    @Override
    public void showSnackbarWithAction(String message, MessageType type, g.s.c.a_2<o> action, int length) {
        h_2.b(message, "message");
        h_2.b(type, "type");
        h_2.b(action, "action");
        TSnackbar snackbar = TSnackbar.make(this.getSnackbarAnchor(), (CharSequence)message, length);
        h_2.a(snackbar, "TSnackbar.make(layoutResource, message, length)");
        View view = snackbar.b();
        h_2.a(view, "snackbar.view");
        TextView textView = (TextView)view.findViewById(R.id.snackbar_text);
        textView.setTextColor(-1);
        h_2.a(textView, "textView");
        textView.setTypeface(textView.getTypeface(), 1);
        view.setBackgroundResource(type.getMessageColor());
        snackbar.b(-1);
        snackbar.setAction((CharSequence)this.getString(R.string.ok), (android.view.View.OnClickListener)(new BaseActivity.SnackbarActionListener(action, snackbar)));
        snackbar.d();
    }

    @Override
    public void showNoInternetDialog() {

        String message = this.getString(R.string.no_internet_connection);
        h_2.a(message, "getString(R.string.no_internet_connection)");
        ((AlertDialog) j.b.a.c_2.a(this, message, null, new g.s.c.b_2<j.b.a.a_2<? extends DialogInterface>, o>() {
            @Override
            public o a(j.b.a.a_2<? extends DialogInterface> builder) {
                h_2.b(builder, "$receiver");
                String title = BaseActivity.this.getString(R.string.error);
                h_2.a(title, "getString(R.string.error)");
                builder.setTitle((CharSequence)title);

                String okText = BaseActivity.this.getString(R.string.ok);
                h_2.a(okText, "getString(R.string.ok)");
                builder.a((CharSequence)okText, new g.s.c.b_2<DialogInterface, o>() {
                    @Override
                    public o a(DialogInterface it) {
                        h_2.b(it, "it");
                        Log.d(BaseActivity.this.tag, "internet bağlantısı yok , kabul edildi.");

                        BaseActivity.this.activity.finish();
                        return o.a;
                    }
                });
                return o.a;
            }
        }, 2, null).a()).setCancelable(false);

    }

    static final class SnackbarActionListener implements android.view.View.OnClickListener {
        SnackbarActionListener(g.s.c.a_2 action, TSnackbar snackbar) {
            this.action = action;
            this.snackbar = snackbar;
        }

        @Override
        public final void onClick(View it) {
            this.action.a();
            snackbar.a();
        }


        final g.s.c.a_2 action;
        final TSnackbar snackbar;
    }


    @Override
    public void onBundleReady(Bundle bundle) {
        h_2.b(bundle, "bundle");
    }

    public String getItemName() {
        return this.itemName;
    }
}
