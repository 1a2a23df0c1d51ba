/*
 * Base screen for the app's activities, wiring shared startup, navigation and feedback. onCreate
 * copies launch extras into UserPreferences and AppState, then creates the analytics handle and
 * the progress dialog, and logs a screen view. showProgress and getAnalytics depend on onCreate
 * having run first. A lazily built side drawer, an options menu picked by the concrete screen type
 * and a custom toolbar give each screen the same navigation. Snackbars are anchored on a view each
 * subclass supplies, and a blocking dialog ends the screen when there is no connection.
 */
package com.brivinia.tsoftpay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import androidx.core.content.ContextCompat;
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

import co.zsmb.materialdrawerkt.builders.DrawerBuilderKt;
import co.zsmb.materialdrawerkt.builders.DrawerBuilderKtKt;
import co.zsmb.materialdrawerkt.draweritems.badgeable.PrimaryDrawerItemKt;
import co.zsmb.materialdrawerkt.draweritems.badgeable.PrimaryDrawerItemKtKt;
import com.mikepenz.materialdrawer.Drawer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AndroidDialogsKt;
import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Subclasses must provide getSnackbarAnchor. onCreateOptionsMenu also checks five screen classes
 * by instanceof, so a new screen gets no menu unless it matches one of them.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Used only as the log tag when the no-internet dialog is confirmed.
     */
    private final String tag;

    /**
     * Always this activity. It is kept for the instanceof checks in onCreateOptionsMenu and for
     * finishing from the dialog callback.
     */
    private final Activity activity;
    /**
     * Assigned only in onCreate. Until then, getAnalytics and logScreenView throw
     * UninitializedPropertyAccessException instead of returning null.
     */
    public FirebaseAnalytics analytics;
    /**
     * Fixed to "Base" here. Overriding getItemName is what changes the item_name sent with the
     * screen-view event.
     */
    private final String itemName;
    private final Lazy<Drawer> navigationDrawerDelegate;
    /**
     * Stays null until onCreate, so calling showProgress earlier throws a NullPointerException.
     */
    private ProgressDialog progressDialog;

    public BaseActivity() {
        tag = "BaseActivity";
        activity = this;
        itemName = "Base";

        // The navigation drawer is built on first access
        this.navigationDrawerDelegate = LazyKt.lazy(new Function0<Drawer>() {
            @Override
            public Drawer invoke() {
                // Opens from the end edge with no item preselected (position -1), and adds the
                // drawer_footer layout below the items.
                return DrawerBuilderKtKt.drawer(BaseActivity.this, new Function1<DrawerBuilderKt, Unit>() {
                    @Override
                    public Unit invoke(DrawerBuilderKt drawer) {
                        drawer.setGravity(Gravity.END);
                        drawer.setSelectedItemByPosition(-1);
                        drawer.setFooterViewRes(R.layout.drawer_footer);
                        // No item is selectable, so the drawer never keeps a highlight. Each click
                        // starts its screen with a plain intent, putting a new instance on top of
                        // the back stack even when that screen is already open.
                        PrimaryDrawerItemKtKt.primaryItem(drawer, R.string.home, null, new Function1<PrimaryDrawerItemKt, Unit>() {
                            @Override
                            public Unit invoke(PrimaryDrawerItemKt item) {
                                item.setSelectable(false);
                                item.setIconRes(R.drawable.ic_home_grey_24);
                                item.onClick(createStarterListener(Reflection.getOrCreateKotlinClass(HomeMenuActivity.class)));
                                return Unit.INSTANCE;
                            }
                        });
                        PrimaryDrawerItemKtKt.primaryItem(drawer, R.string.screen_label_get_payment, null, new Function1<PrimaryDrawerItemKt, Unit>() {
                            @Override
                            public Unit invoke(PrimaryDrawerItemKt item) {
                                item.setSelectable(false);
                                item.setIconRes(R.drawable.ic_fly_grey_48);
                                item.onClick(createStarterListener(Reflection.getOrCreateKotlinClass(GetPaymentActivity.class)));
                                return Unit.INSTANCE;
                            }
                        });
                        // The customer flag is read once, when the lazy drawer is first built. If
                        // the flag changes later, this activity's drawer keeps the item set it
                        // started with.
                        if (!UserPreferences.INSTANCE.isCustomer()) {
                            PrimaryDrawerItemKtKt.primaryItem(drawer, R.string.screen_label_customers, null, new Function1<PrimaryDrawerItemKt, Unit>() {
                                @Override
                                public Unit invoke(PrimaryDrawerItemKt item) {
                                    item.setSelectable(false);
                                    item.setIconRes(R.drawable.ic_customers_grey_24);
                                    item.onClick(createStarterListener(Reflection.getOrCreateKotlinClass(CustomersActivity.class)));
                                    return Unit.INSTANCE;
                                }
                            });
                        }
                        PrimaryDrawerItemKtKt.primaryItem(drawer, R.string.screen_label_installments, null, new Function1<PrimaryDrawerItemKt, Unit>() {
                            @Override
                            public Unit invoke(PrimaryDrawerItemKt item) {
                                item.setSelectable(false);
                                item.setIconRes(R.drawable.ic_calculator_grey_24);
                                item.onClick(createStarterListener(Reflection.getOrCreateKotlinClass(InstallmentsActivity.class)));
                                return Unit.INSTANCE;
                            }
                        });
                        PrimaryDrawerItemKtKt.primaryItem(drawer, R.string.screen_label_transaction, null, new Function1<PrimaryDrawerItemKt, Unit>() {
                            @Override
                            public Unit invoke(PrimaryDrawerItemKt item) {
                                item.setSelectable(false);
                                item.setIconRes(R.drawable.ic_transaction_grey_24);
                                item.onClick(createStarterListener(Reflection.getOrCreateKotlinClass(TransactionActivity.class)));
                                return Unit.INSTANCE;
                            }
                        });
                        PrimaryDrawerItemKtKt.primaryItem(drawer, R.string.exit, null, new Function1<PrimaryDrawerItemKt, Unit>() {
                            @Override
                            public Unit invoke(PrimaryDrawerItemKt item) {
                                item.setSelectable(false);
                                item.setIconRes(R.drawable.ic_exit_grey_24);
                                // The session is cleared before the login screen is started, so
                                // the login screen starts with no session.
                                item.onClick(new Function1<View, Boolean>() {
                                    @Override
                                    public Boolean invoke(View view) {
                                        AppState.INSTANCE.clearSession();
                                        Activity current = BaseActivity.this;
                                        Intent intent = AnkoInternals.createIntent(current, LoginActivity.class, new Pair[0]);
                                        // Back to the login screen in a fresh task
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // With NO_HISTORY, the login activity is not kept in the
                                        // back stack once the user leaves it.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        current.startActivity(intent);
                                        return false;
                                    }
                                });
                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
            }
        });
    }

    /**
     * Sends one event named by PrefKeys.getScreenNameKey with a single item_name parameter taken
     * from getItemName. For example, an unchanged subclass logs item_name "Base".
     */
    private final void logScreenView() {
        Bundle params = new Bundle();

        params.putString("item_name", getItemName());
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(PrefKeys.INSTANCE.getScreenNameKey(), params);
        } else {
            // This helper throws by itself, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    /**
     * Does nothing before onCreate has created the dialog. Dismissing a dialog that is not showing
     * is allowed.
     */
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
            Intrinsics.throwNpe();
            throw null;
        }

        ProgressDialog shownDialog = this.progressDialog;
        if (shownDialog != null) {
            shownDialog.setContentView(R.layout.progress_bar);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Both snackbar methods call this each time they run, so the returned view must already be
     * attached when a message is shown.
     */
    protected abstract View getSnackbarAnchor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Only the presence of an extra is tested. An extra that is present but holds no string is
        // stored as "". A domain extra also clears the current session before it is saved.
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

        // Only the password extra marks the user as logged in. A username or domain alone does not
        // change the logged-in flag.
        if (this.getIntent().hasExtra("password")) {
            UserPreferences preferences = UserPreferences.INSTANCE;
            String password = this.getIntent().getStringExtra("password");
            if (password == null) {
                password = "";
            }

            preferences.setPassword(password);
            UserPreferences.INSTANCE.setLoggedIn(true);
        }

        // The flag is set from the extra's presence alone. A missing customerId extra leaves the
        // detail id as "".
        if (this.getIntent().hasExtra("openCustomerDetail")) {
            AppState.INSTANCE.setOpenCustomerDetail(true);
            AppState appState = AppState.INSTANCE;
            String customerIdExtra = this.getIntent().getStringExtra("customerId");
            String customerId;
            if (customerIdExtra != null) {
                customerId = customerIdExtra;
            } else {
                customerId = "";
            }

            appState.setCustomerDetailId(customerId);
        }

        // Enabled before any subclass inflates layouts, so vector drawables referenced from
        // resources can load.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkExpressionValueIsNotNull(firebaseAnalytics, "FirebaseAnalytics.getInstance(this)");
        this.analytics = firebaseAnalytics;

        // The dialog cannot be cancelled by back or by an outside touch, and its transparent
        // window background leaves only the progress_bar layout visible. It must be closed with
        // dismissProgress.
        this.progressDialog = new ProgressDialog(this);
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
            ProgressDialog createdDialog = this.progressDialog;
            if (createdDialog != null) {
                Window window = createdDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                // Runs after analytics is assigned. Because it is in onCreate, the screen view is
                // logged again each time the activity is recreated, for example on rotation.
                this.logScreenView();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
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
        Intrinsics.checkParameterIsNotNull(item, "item");
        switch(item.getItemId()) {
            // The toolbar's up arrow acts as back. The menu item opens the drawer, building it
            // first if this is its first use.
            case android.R.id.home:
                this.onBackPressed();
                return true;
            case R.id.menu:
                this.getNavigationDrawer().openDrawer();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Forces the lazy drawer to be built now instead of on the first menu tap.
     */
    public final void initDrawer() {
        this.getNavigationDrawer();
    }

    public final Drawer getNavigationDrawer() {
        return this.navigationDrawerDelegate.getValue();
    }

    public final FirebaseAnalytics getAnalytics() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    /**
     * Converts the Kotlin class to its Java class for the intent. The listener returns false, the
     * same value as the exit item's handler.
     */
    private final <T extends Activity> Function1<View, Boolean> createStarterListener(final KClass<T> kClass) {
        return new Function1<View, Boolean>() {
            @Override
            public Boolean invoke(View view) {
                Intent intent = new Intent(BaseActivity.this, JvmClassMappingKt.getJavaClass(kClass));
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
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.app_name)");
        }

        if ((defaults & 8) != 0) {
            Drawable fallback = ContextCompat.getDrawable(baseActivity, R.color.fly_back_grey);
            if (fallback != null) {
                background = fallback;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        baseActivity.createToolbar(toolbar, title, logo, background);
    }

    /**
     * Logo and title are never visible together: logo true shows the image and hides the title,
     * though the title text is still set. Each call inflates a new bar and adds it as another
     * child of the toolbar. setSupportActionBar runs last, after the bar is in place.
     */
    public final void createToolbar(Toolbar toolbar, String title, boolean logo, Drawable background) {
        Intrinsics.checkParameterIsNotNull(toolbar, "toolbar");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(background, "background");

        // Inflated without attaching, so the layout takes the toolbar's parameters. It is then
        // added explicitly through addView.
        final TitleBarBindingBase customToolbar = (TitleBarBindingBase) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.toolbar, toolbar, false);

        ImageView logoView = customToolbar.logo;
        Intrinsics.checkExpressionValueIsNotNull(logoView, "customToolbar.logo");
        logoView.setVisibility(logo ? View.VISIBLE : View.GONE);

        TextView titleView = customToolbar.titleText;
        Intrinsics.checkExpressionValueIsNotNull(titleView, "customToolbar.title");
        titleView.setVisibility(logo ? View.GONE : View.VISIBLE);

        ViewGroup toolbarLayout = customToolbar.toolbar;
        Intrinsics.checkExpressionValueIsNotNull(toolbarLayout, "customToolbar.toolbar");
        toolbarLayout.setBackground(background);
        customToolbar.titleText.setText((CharSequence)title);
        // The title colour comes from ThemeColors at call time, not from the layout.
        customToolbar.titleText.setTextColor(ThemeColors.INSTANCE.getMainColor());
        Intrinsics.checkExpressionValueIsNotNull(customToolbar, "customToolbar");
        toolbar.addView(customToolbar.getRoot());
        this.setSupportActionBar(toolbar);
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
    }

    /**
     * Shows a long-duration snackbar at the anchor view, with white bold text. The background is
     * the colour resource given by the message type.
     */
    public void showSnackbar(String message, MessageType type) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(type, "type");

        TSnackbar snackbar = TSnackbar.make(this.getSnackbarAnchor(), (CharSequence)message, TSnackbar.LENGTH_LONG);
        Intrinsics.checkExpressionValueIsNotNull(snackbar, "TSnackbar.make(layoutRes…ge, Snackbar.LENGTH_LONG)");
        View view = snackbar.getView();
        Intrinsics.checkExpressionValueIsNotNull(view, "snackbar.view");
        TextView textView = (TextView)view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        view.setBackgroundResource(type.getMessageColor());
        snackbar.show();
    }

    @Override
    public void showSnackbarWithAction(String message, MessageType type, Function0<Unit> action, int length) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(action, "action");
        TSnackbar snackbar = TSnackbar.make(this.getSnackbarAnchor(), (CharSequence)message, length);
        Intrinsics.checkExpressionValueIsNotNull(snackbar, "TSnackbar.make(layoutResource, message, length)");
        View view = snackbar.getView();
        Intrinsics.checkExpressionValueIsNotNull(view, "snackbar.view");
        TextView textView = (TextView)view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        view.setBackgroundResource(type.getMessageColor());
        snackbar.setActionTextColor(Color.WHITE);
        // The listener holds the snackbar so it can dismiss it after the action runs.
        snackbar.setAction((CharSequence)this.getString(R.string.ok), (android.view.View.OnClickListener)(new BaseActivity.SnackbarActionListener(action, snackbar)));
        snackbar.show();
    }

    @Override
    public void showNoInternetDialog() {

        String message = this.getString(R.string.no_internet_connection);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.no_internet_connection)");
        ((AlertDialog) AndroidDialogsKt.alert(this, message, null, new Function1<AlertBuilder<? extends DialogInterface>, Unit>() {
            @Override
            public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                String title = BaseActivity.this.getString(R.string.error);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.error)");
                builder.setTitle((CharSequence)title);

                String okText = BaseActivity.this.getString(R.string.ok);
                Intrinsics.checkExpressionValueIsNotNull(okText, "getString(R.string.ok)");
                builder.positiveButton((CharSequence)okText, new Function1<DialogInterface, Unit>() {
                    @Override
                    public Unit invoke(DialogInterface it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        Log.d(BaseActivity.this.tag, "internet bağlantısı yok , kabul edildi.");

                        // Confirming closes this screen, because the activity field is this
                        // instance.
                        BaseActivity.this.activity.finish();
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        }).show()).setCancelable(false);

    }

    /**
     * Runs the caller's action before dismissing. If the action throws, dismiss is not reached and
     * the snackbar stays visible.
     */
    static final class SnackbarActionListener implements android.view.View.OnClickListener {
        SnackbarActionListener(Function0<Unit> action, TSnackbar snackbar) {
            this.action = action;
            this.snackbar = snackbar;
        }

        @Override
        public final void onClick(View it) {
            this.action.invoke();
            snackbar.dismiss();
        }


        final Function0<Unit> action;
        final TSnackbar snackbar;
    }


    @Override
    public void onBundleReady(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
    }

    /**
     * Called from logScreenView during the base onCreate, so an override runs before the
     * subclass's own onCreate body. It cannot rely on state that body sets up.
     */
    public String getItemName() {
        return this.itemName;
    }
}
