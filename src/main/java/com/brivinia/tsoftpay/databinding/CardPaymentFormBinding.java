/*
 * Binds a card payment form to a PaymentState model and a GetPaymentPresenter. Customer details,
 * card fields, the amount and several visibilities flow from the model into views, while text
 * watchers push edits back into the model's CardPaymentRequest. Setters and observer callbacks
 * only OR bits into dirtyFlags and request a rebind; executeBindings takes and clears those bits
 * in one step and updates the views whose mask matches. The customer, model and card request are
 * observed in local slots 0, 1 and 2. Clicks and focus changes go to the presenter, and the
 * included card preview binding is kept in step.
 */
package com.brivinia.tsoftpay.databinding;

import com.brivinia.tsoftpay.activity2.GetPaymentPresenter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.utils2.BindingAdapters;
import com.brivinia.tsoftpay.ui.listener.PositionClickListener;
import com.brivinia.tsoftpay.message.Customer;
import com.brivinia.tsoftpay.observable.PaymentState;
import com.brivinia.tsoftpay.request.CardPaymentRequest;

public class CardPaymentFormBinding extends FragmentCardBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIndexById;

    static {
        // 36 is the size of the bindings array; the EasyFlipView in slot 9 contains the
        // credit_card_front_preview include, and that include's binding is stored in slot 23.
        includes = new ViewDataBinding.IncludedLayouts(36);
        includes.setIncludes(9, new String[]{"credit_card_front_preview"}, new int[]{23}, new int[]{R.layout.credit_card_front_preview});
        // Views with no binding expression are found by id, and each id gets a fixed slot from 24
        // to 35 so the constructor can cast bindings[n] by position.
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.toolbar, 24);
        viewIndexById.put(R.id.scrollView, 25);
        viewIndexById.put(R.id.profile_card, 26);
        viewIndexById.put(R.id.txt_receivable, 27);
        viewIndexById.put(R.id.txt_debt, 28);
        viewIndexById.put(R.id.input_money_layout, 29);
        viewIndexById.put(R.id.credit_card, 30);
        viewIndexById.put(R.id.container_card_input, 31);
        viewIndexById.put(R.id.text_input_expiry, 32);
        viewIndexById.put(R.id.installment_card, 33);
        viewIndexById.put(R.id.checkbox_3d, 34);
        viewIndexById.put(R.id.fragment, 35);
    }

    private final CoordinatorLayout coordinatorLayout;
    private final ImageView closeButton;
    private final TextView titleLabel;
    public final TextView addPersonButton;
    private final SummaryBindingBase creditCardFrontPreview;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener scanClickListener;
    /**
     * Two-way path for descriptionEdit: its text is written to the request's description. The edit is
     * dropped if the view model or its request is null. The forward path in executeBindings uses
     * the same pairing.
     */
    private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String description = TextViewBindingAdapter.getTextString(descriptionEdit);
            final PaymentState paymentViewModel = CardPaymentFormBinding.this.paymentViewModel;

            if ((paymentViewModel != null) ? true : false) {
                CardPaymentRequest request = paymentViewModel.getCard();

                if ((request != null) ? true : false) {
                    request.setDescription(description);
                }
            }
        }
    };
    /**
     * Two-way path for holderNameEdit: its text goes to setCardHolder. executeBindings writes
     * holderName back to holderNameEdit, so both sides must change together.
     */
    private InverseBindingListener holderNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String holderName = TextViewBindingAdapter.getTextString(holderNameEdit);
            final PaymentState paymentViewModel = CardPaymentFormBinding.this.paymentViewModel;

            if ((paymentViewModel != null) ? true : false) {
                CardPaymentRequest request = paymentViewModel.getCard();

                if ((request != null) ? true : false) {
                    request.setCardHolder(holderName);
                }
            }
        }
    };
    /**
     * Two-way path for cardNumberEdit: its text goes to setCardNumber, matching the cardNumber written
     * to cardNumberEdit in executeBindings.
     */
    private InverseBindingListener cardNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String number = TextViewBindingAdapter.getTextString(cardNumberEdit);
            final PaymentState paymentViewModel = CardPaymentFormBinding.this.paymentViewModel;

            if ((paymentViewModel != null) ? true : false) {
                CardPaymentRequest request = paymentViewModel.getCard();

                if ((request != null) ? true : false) {
                    request.setCardNumber(number);
                }
            }
        }
    };
    /**
     * Two-way path for cvvEdit: its text goes to setCvc, and executeBindings writes getCvc back
     * under mask 0x108006; a null view model or request drops the edit.
     */
    private InverseBindingListener cvvWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String cvv = TextViewBindingAdapter.getTextString(cvvEdit);
            final PaymentState paymentViewModel = CardPaymentFormBinding.this.paymentViewModel;

            if ((paymentViewModel != null) ? true : false) {
                CardPaymentRequest request = paymentViewModel.getCard();

                if ((request != null) ? true : false) {
                    request.setCvc(cvv);
                }
            }
        }
    };
    /**
     * Two-way path for expiryEdit: its text goes to setExpiryDate, matching the expirationDate written
     * to expiryEdit in executeBindings.
     */
    private InverseBindingListener expiryWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String expiry = TextViewBindingAdapter.getTextString(expiryEdit);
            final PaymentState paymentViewModel = CardPaymentFormBinding.this.paymentViewModel;

            if ((paymentViewModel != null) ? true : false) {
                CardPaymentRequest request = paymentViewModel.getCard();

                if ((request != null) ? true : false) {
                    request.setExpiryDate(expiry);
                }
            }
        }
    };
    /**
     * Two-way path for amountEdit: BindingAdapters.parseAmount turns the field into a double for
     * setPrice, and executeBindings writes getPrice back through bindAmountInput under mask
     * 0x101006; a null view model or request drops the edit.
     */
    private InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            double amount = BindingAdapters.parseAmount(amountEdit);
            final PaymentState paymentViewModel = CardPaymentFormBinding.this.paymentViewModel;

            if ((paymentViewModel != null) ? true : false) {
                CardPaymentRequest request = paymentViewModel.getCard();

                if ((request != null) ? true : false) {
                    request.setPrice(amount);
                }
            }
        }
    };
    // Pending rebind flags; -1 marks every binding as dirty.
    private long dirtyFlags = -1;

    /**
     * Created by executeBindings on the first pass that has a presenter, then rebound through bind
     * rather than replaced when the presenter changes.
     */
    private CardPaymentFormBinding.FocusChangeListener focusChangeListener;

    /**
     * mapBindings walks the inflated root and fills a 36-slot array using the include table and
     * viewIndexById; the private constructor then unpacks it slot by slot.
     */
    public CardPaymentFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, includes, viewIndexById));
    }

    /**
     * The 3 passed to super is the local field count, one slot each for the observed Customer,
     * PaymentState and CardPaymentRequest that onFieldChange switches on.
     */
    private CardPaymentFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[22]
                , (androidx.cardview.widget.CardView) bindings[20]
                , (android.widget.CheckBox) bindings[34]
                , (android.widget.LinearLayout) bindings[31]
                , (androidx.cardview.widget.CardView) bindings[30]
                , (com.brivinia.tsoftpay.custom.customView.creditcard.EasyFlipView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[21]
                , (android.widget.TextView) bindings[12]
                , (android.widget.FrameLayout) bindings[35]
                , (android.widget.TextView) bindings[16]
                , (android.widget.EditText) bindings[15]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[11]
                , (com.brivinia.tsoftpay.custom.customView.currencyedittext.CurrencyEdittext) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[29]
                , (androidx.cardview.widget.CardView) bindings[33]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (androidx.cardview.widget.CardView) bindings[26]
                , (androidx.core.widget.NestedScrollView) bindings[25]
                , (com.google.android.material.textfield.TextInputLayout) bindings[32]
                , (android.widget.TextView) bindings[17]
                , (androidx.appcompat.widget.Toolbar) bindings[24]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
        );
        // Tags are cleared once mapBindings has used them to find the views, so they do not stay
        // on the views.
        this.addButton.setTag((Object) null);
        this.cardContainer.setTag((Object) null);
        this.flipView.setTag((Object) null);
        this.cardBackContainer.setTag((Object) null);
        this.emailText.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.ownerLabel.setTag((Object) null);
        this.debtText.setTag((Object) null);
        this.receivableText.setTag((Object) null);
        this.descriptionEdit.setTag((Object) null);
        this.cvvHintText.setTag((Object) null);
        this.scanCardText.setTag((Object) null);
        this.holderNameEdit.setTag((Object) null);
        this.cardNumberEdit.setTag((Object) null);
        this.cvvEdit.setTag((Object) null);
        this.expiryEdit.setTag((Object) null);
        this.amountEdit.setTag((Object) null);
        this.listView.setTag((Object) null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag((Object) null);
        this.closeButton = (ImageView) bindings[14];
        this.closeButton.setTag((Object) null);
        this.titleLabel = (TextView) bindings[18];
        this.titleLabel.setTag((Object) null);
        this.addPersonButton = (TextView) bindings[8];
        this.addPersonButton.setTag((Object) null);
        // The preview binding from the include is kept as a child; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings each forward to it.
        this.creditCardFrontPreview = (SummaryBindingBase) bindings[23];
        setContainedBinding(this.creditCardFrontPreview);
        this.nfcText.setTag((Object) null);
        setRootTag(root);

        // These ids match the cases in onItemClick: closeButton gets 2 (showCvvHint), flipView
        // gets 1 (showCardFront) and scanCardText gets 3 (launchCardScanner).
        this.cancelClickListener = new PositionClickListener(this, 2);
        this.confirmClickListener = new PositionClickListener(this, 1);
        this.scanClickListener = new PositionClickListener(this, 3);

        // Overwrites the initial -1 with 0x100000, so the first executeBindings runs the one-time
        // setup and fills every view.
        invalidateAll();
    }

    /**
     * 0x100000 is part of every mask executeBindings tests, so this one bit refreshes all views;
     * it is also the only bit that runs the setup block for listeners, icons and watchers. Plain
     * assignment is enough because this bit already covers all the others.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x100000L;
        }
        creditCardFrontPreview.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local bit is set or the included preview binding has its own;
     * the lock is the same one the setters and executeBindings use on dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return (creditCardFrontPreview.hasPendingBindings()) ? true : false;
    }

    /**
     * Bit 0x8 is tested only for the focus listeners (mask 0x100008). onItemClick reads the
     * presenter on each click, so the click handlers need no rebind.
     */
    @Override
    public void setCardSettings(GetPaymentPresenter paymentActions) {
        this.cardSettings = paymentActions;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * updateRegistration(1, ...) observes the new model as local field 1, so its property changes
     * reach onChangePaymentState. Bit 0x2 then makes the customer, card, installment, cvv hint and
     * preview parts recompute from the new model.
     */
    @Override
    public void setPaymentState(PaymentState paymentViewModel) {
        updateRegistration(1, paymentViewModel);
        this.paymentViewModel = paymentViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the preview binding as well, so the included layout observes with the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        creditCardFrontPreview.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the slot given to updateRegistration: 0 customer, 1 view model, 2 card
     * request. Returning true means a dirty bit was set and a rebind is wanted; an unknown slot or
     * property id returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePaymentSummary((Customer) object, fieldId);
            case 1:
                return onChangePaymentState((PaymentState) object, fieldId);
            case 2:
                return onChangeCardInputState((CardPaymentRequest) object, fieldId);
        }
        return false;
    }

    /**
     * Maps Customer property ids to bits: 0 (all properties) to 0x1, the same bit a new customer
     * uses; 2 to avatar 0x10; 34 and 46 to 0x20 and 0x40, both feeding the owner label; 20 to
     * email 0x80; 49 to receivable 0x100; and 48 to debt 0x200.
     */
    private boolean onChangePaymentSummary(Customer paymentSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 reuses 0x2, as if a new model had been set. 12 sets 0x1, so executeBindings calls
     * getCustomer again and re-registers the result, and 5 sets 0x4, which does the same for
     * getCard. 26 (0x400) drives the cvv hint and 19 (0x800) drives the installment list and
     * title.
     */
    private boolean onChangePaymentState(PaymentState paymentState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each card property id has its own bit, read by one view update: 41 amount 0x1000, 8 card
     * number 0x2000, 24 expiry 0x4000, 16 cvv 0x8000, 6 holder 0x10000, 3 card container 0x20000,
     * 18 description 0x40000 and 36 pay button 0x80000. Id 0 uses 0x4, which refreshes all of
     * them.
     */
    private boolean onChangeCardInputState(CardPaymentRequest cardInputState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are computed first, each only when its mask matches, and then written to views under
     * the same masks, so a default from a skipped branch never reaches a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a change made while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GetPaymentPresenter paymentActions = this.cardSettings;
        PaymentState paymentViewModel = this.paymentViewModel;
        CardPaymentFormBinding.FocusChangeListener cardPaymentDetailsFragmentFocusChangeListener;
        // A new presenter or a full rebind recomputes the focus listener; with no presenter it
        // stays null, and the four card edits lose their focus listeners further down.
        if ((dirtyFlags & 0x100008L) != 0 && paymentActions != null) {
            // reuse one listener instance and rebind it to the current actions
            CardPaymentFormBinding.FocusChangeListener cachedListener = this.focusChangeListener;
            if (cachedListener == null) {
                cachedListener = new CardPaymentFormBinding.FocusChangeListener();
                this.focusChangeListener = cachedListener;
            }
            cardPaymentDetailsFragmentFocusChangeListener = cachedListener.bind(paymentActions);
        } else {
            cardPaymentDetailsFragmentFocusChangeListener = null;
        }
        double amount = 0;
        int cardBackVisibility;
        int cardContainerVisibility;
        String email;
        String description;
        double receivable;
        String holderName;
        String cvv;
        String cardNumber;
        String expirationDate;
        String fullName;
        int listVisibility;
        int titleVisibility;
        double total;
        int cvvHintVisibility;
        boolean payButtonEnabled;
        String avatar;
        // 0x1ffff7 is every bit from 0x1 to 0x100000 except 0x8, so a pass started only by
        // setCardSettings skips all value work.
        if ((0x1ffff7L & dirtyFlags) != 0) {
            // For example, 0x100083 is the full-rebind bit 0x100000, plus 0x80 (customer fieldId
            // 20), 0x2 (view model replaced) and 0x1 (customer replaced). Any one of them
            // refreshes the email text.
            if ((0x1003f3L & dirtyFlags) != 0) {
                Customer customer;
                if (paymentViewModel != null) {
                    customer = paymentViewModel.getCustomer();
                } else {
                    customer = null;
                }
                // Re-registering slot 0 on each pass moves observation to whatever customer the
                // model now returns, and drops it when the model or the customer is null.
                updateRegistration(0, customer);
                if ((dirtyFlags & 0x100083L) != 0 && customer != null) {
                    email = customer.getEmail();
                } else {
                    email = null;
                }
                avatar = (dirtyFlags & 0x100013L) != 0 && customer != null ? customer.getAvatar() : null;
                if ((dirtyFlags & 0x100103L) != 0 && customer != null) {
                    receivable = customer.getTotalReceivable();
                } else {
                    receivable = 0;
                }
                if ((dirtyFlags & 0x100203L) != 0 && customer != null) {
                    total = customer.getTotalDept();
                } else {
                    total = 0;
                }
                // Bits 0x20 and 0x40 both feed this one text, so either id rebuilds the whole
                // label from the current name and surname.
                if ((dirtyFlags & 0x100063L) != 0) {
                    String surname;
                    String name;
                    if (customer != null) {
                        surname = customer.getSurname();
                        name = customer.getName();
                    } else {
                        surname = null;
                        name = null;
                    }
                    String namePrefix = name + " ";
                    fullName = namePrefix + surname;
                } else {
                    fullName = null;
                }
                // A new customer, a new model or a full rebind decides cardBackContainer: a user
                // customer hides it (8, View.GONE) and any other customer shows it (0,
                // View.VISIBLE).
                long incomingFlags = dirtyFlags & 0x100003L;
                if (incomingFlags != 0) {
                    boolean incomingPayment;
                    if (customer != null) {
                        incomingPayment = customer.isUserCustomer();
                    } else {
                        incomingPayment = false;
                    }
                    if (incomingFlags != 0) {
                        dirtyFlags |= incomingPayment ? 0x400000L : 0x200000L;
                    }
                    if (incomingPayment) {
                        cardBackVisibility = 8;
                    } else {
                        cardBackVisibility = 0;
                    }
                } else {
                    cardBackVisibility = 0;
                }
            } else {
                receivable = 0;
                total = 0;
                fullName = null;
                cardBackVisibility = 0;
                email = null;
                avatar = null;
            }
            // When isDisplayInstallmentLayout is true the list is visible and the title gone. A
            // null model counts as false, so the title shows and the list is hidden.
            long installmentFlags = dirtyFlags & 0x100802L;
            if (installmentFlags != 0) {
                boolean installments;
                if (paymentViewModel != null) {
                    installments = paymentViewModel.isDisplayInstallmentLayout();
                } else {
                    installments = false;
                }
                if (installmentFlags != 0) {
                    long withVisibilityFlags;
                    long withTitleFlags;
                    if (installments) {
                        withVisibilityFlags = dirtyFlags | 0x1000000L;
                        withTitleFlags = 0x4000000L;
                    } else {
                        withVisibilityFlags = dirtyFlags | 0x800000L;
                        withTitleFlags = 0x2000000L;
                    }
                    dirtyFlags = withVisibilityFlags | withTitleFlags;
                }
                if (installments) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
                if (installments) {
                    listVisibility = 0;
                } else {
                    listVisibility = 8;
                }
            } else {
                listVisibility = 0;
                titleVisibility = 0;
            }
            // 0x1ff006 covers bit 0x2, bit 0x4, the card property bits 0x1000 to 0x80000 and the
            // full-rebind bit; re-registering slot 2 follows the request the model now returns.
            if ((dirtyFlags & 0x1ff006L) != 0) {
                CardPaymentRequest cardInputState;
                if (paymentViewModel != null) {
                    cardInputState = paymentViewModel.getCard();
                } else {
                    cardInputState = null;
                }
                updateRegistration(2, cardInputState);
                // Example: 0x110006 is 0x100000 plus the holder bit 0x10000, the card bit 0x4 and
                // the model bit 0x2. The holder name is read when any of them is set, and a null
                // request gives null text.
                if ((dirtyFlags & 0x110006L) != 0 && cardInputState != null) {
                    holderName = cardInputState.getCardHolder();
                } else {
                    holderName = null;
                }
                if ((dirtyFlags & 0x108006L) != 0 && cardInputState != null) {
                    cvv = cardInputState.getCvc();
                } else {
                    cvv = null;
                }
                if ((dirtyFlags & 0x102006L) != 0 && cardInputState != null) {
                    cardNumber = cardInputState.getCardNumber();
                } else {
                    cardNumber = null;
                }
                if ((dirtyFlags & 0x104006L) != 0 && cardInputState != null) {
                    expirationDate = cardInputState.getExpiryDate();
                } else {
                    expirationDate = null;
                }
                // amount keeps its initial 0 when it is not read here, and it is written to
                // amountEdit only under this same mask.
                if ((dirtyFlags & 0x101006L) != 0 && cardInputState != null) {
                    amount = cardInputState.getPrice();
                }
                // getOk decides the pay button's tint and icon; a null request gives false.
                if ((dirtyFlags & 0x180006L) != 0 && cardInputState != null) {
                    payButtonEnabled = cardInputState.getOk();
                } else {
                    payButtonEnabled = false;
                }
                long secure3dFlags = dirtyFlags & 0x120006L;
                if (secure3dFlags != 0) {
                    int secure3dOptional;
                    // The card container is shown only when baseSecure3d is exactly 2. A null
                    // request counts as 0 and hides it.
                    if ((cardInputState != null ? cardInputState.getBaseSecure3d() : 0) == 2) {
                        secure3dOptional = 1;
                    } else {
                        secure3dOptional = 0;
                    }
                    if (secure3dFlags != 0) {
                        dirtyFlags |= secure3dOptional != 0 ? 0x40000000L : 0x20000000L;
                    }
                    if (secure3dOptional == 0) {
                        cardContainerVisibility = 8;
                    } else {
                        cardContainerVisibility = 0;
                    }
                } else {
                    cardContainerVisibility = 0;
                }
                if ((0x140006L & dirtyFlags) != 0 && cardInputState != null) {
                    description = cardInputState.getDescription();
                } else {
                    description = null;
                }
            } else {
                description = null;
                cardContainerVisibility = 0;
                holderName = null;
                cvv = null;
                cardNumber = null;
                expirationDate = null;
                payButtonEnabled = false;
            }
            long paymentTypeFlags = dirtyFlags & 0x100402L;
            if (paymentTypeFlags != 0) {
                boolean paymentTypeVisible;
                if (paymentViewModel != null) {
                    paymentTypeVisible = paymentViewModel.isFocusExpiry();
                } else {
                    paymentTypeVisible = false;
                }
                if (paymentTypeFlags != 0) {
                    dirtyFlags |= paymentTypeVisible ? 0x10000000L : 0x8000000L;
                }
                // cvvHintText is shown only while the payment type is visible. A null view model
                // hides it.
                cvvHintVisibility = paymentTypeVisible ? 0 : 8;
            } else {
                cvvHintVisibility = 0;
            }
        } else {
            // These are defaults only: every view update below, apart from the focus listeners
            // under 0x100008, needs a bit this branch has ruled out.
            total = 0;
            receivable = 0;
            amount = 0;
            avatar = null;
            payButtonEnabled = false;
            cardBackVisibility = 0;
            fullName = null;
            cvvHintVisibility = 0;
            cardContainerVisibility = 0;
            email = null;
            description = null;
            listVisibility = 0;
            titleVisibility = 0;
            holderName = null;
            cvv = null;
            cardNumber = null;
            expirationDate = null;
        }

        // The pay button follows getOk whenever a new model, a new card request, the ok bit or a
        // full rebind arrives.
        if ((dirtyFlags & 0x180006L) != 0) {
            BindingAdapters.bindFabTint(this.addButton, payButtonEnabled);
            BindingAdapters.bindFabIcon(this.addButton, payButtonEnabled);
        }
        if ((dirtyFlags & 0x120006L) != 0) {
            this.cardContainer.setVisibility(cardContainerVisibility);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // one-time setup: click listeners, icons and two-way text watchers
            this.flipView.setOnClickListener(this.confirmClickListener);
            // The watchers are attached before the setText calls below, so on a full rebind a text
            // change made by binding also fires them and writes the same value back to the
            // request.
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, null, descriptionWatcher);
            Drawable scanIcon = ViewDataBinding.getDrawableFromResource(this.scanCardText, R.drawable.ic_credit_card_scan_24);
            TextViewBindingAdapter.setDrawableStart(this.scanCardText, scanIcon);
            this.scanCardText.setOnClickListener(this.scanClickListener);
            TextViewBindingAdapter.setDrawableStart(this.holderNameEdit, ViewDataBinding.getDrawableFromResource(this.holderNameEdit, R.drawable.ic_account_outline));
            TextViewBindingAdapter.setTextWatcher(this.holderNameEdit, null, null, null, holderNameWatcher);
            Drawable cardIcon = ViewDataBinding.getDrawableFromResource(this.cardNumberEdit, R.drawable.ic_credit_card_grey_24);
            TextViewBindingAdapter.setDrawableStart(cardNumberEdit, cardIcon);
            TextViewBindingAdapter.setTextWatcher(cardNumberEdit, null,
                    null, null, cardNumberWatcher);
            Drawable lockIcon = ViewDataBinding.getDrawableFromResource(this.cvvEdit, R.drawable.ic_lock_outline_24);
            TextViewBindingAdapter.setDrawableStart(cvvEdit, lockIcon);
            TextViewBindingAdapter.setTextWatcher(cvvEdit, null, null,
                    null, cvvWatcher);
            Drawable calendarIcon = ViewDataBinding.getDrawableFromResource(this.expiryEdit, R.drawable.ic_calendar_grey_24);
            TextViewBindingAdapter.setDrawableStart(expiryEdit, calendarIcon);

            TextViewBindingAdapter.setTextWatcher(this.expiryEdit, null, null, null, expiryWatcher);
            BindingAdapters.bindCurrencyIcon(amountEdit, "TL");
            TextViewBindingAdapter.setTextWatcher(amountEdit, null, null, null, amountWatcher);
            this.closeButton.setOnClickListener(this.cancelClickListener);
            Drawable addPersonIcon = ViewDataBinding.getDrawableFromResource(this.addPersonButton, R.drawable.ic_person_add_main_color_36);
            TextViewBindingAdapter.setDrawableStart(addPersonButton, addPersonIcon);
            Drawable nfcIcon = ViewDataBinding.getDrawableFromResource(this.nfcText, R.drawable.ic_nfc);
            TextViewBindingAdapter.setDrawableStart(nfcText, nfcIcon);
        }
        if ((dirtyFlags & 0x100003L) != 0) {
            this.cardBackContainer.setVisibility(cardBackVisibility);
        }
        if ((dirtyFlags & 0x100083L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, email);
        }
        // bindBase64Image gets the avatar string as the customer returns it, or null when there is
        // no customer.
        if ((dirtyFlags & 0x100013L) != 0) {
            BindingAdapters.bindBase64Image(this.avatarImage, avatar);
        }
        if ((dirtyFlags & 0x100063L) != 0) {
            TextViewBindingAdapter.setText(this.ownerLabel, fullName);
        }
        // Debt and receivable have separate bits (0x200 and 0x100), so a change to one amount
        // redraws only that text.
        if ((dirtyFlags & 0x100203L) != 0) {
            BindingAdapters.bindAmount(this.debtText, total);
        }
        if ((dirtyFlags & 0x100103L) != 0) {
            BindingAdapters.bindAmount(this.receivableText, receivable);
        }
        if ((dirtyFlags & 0x140006L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionEdit, description);
        }
        if ((dirtyFlags & 0x100402L) != 0) {
            this.cvvHintText.setVisibility(cvvHintVisibility);
        }
        // Applies the listener chosen at the top of this method to all four card edits; a null
        // listener clears any earlier one.
        if ((dirtyFlags & 0x100008L) != 0) {
            this.holderNameEdit.setOnFocusChangeListener(cardPaymentDetailsFragmentFocusChangeListener);
            this.cardNumberEdit.setOnFocusChangeListener(cardPaymentDetailsFragmentFocusChangeListener);
            this.cvvEdit.setOnFocusChangeListener(cardPaymentDetailsFragmentFocusChangeListener);
            this.expiryEdit.setOnFocusChangeListener(cardPaymentDetailsFragmentFocusChangeListener);
        }
        // TextViewBindingAdapter.setText returns early when the view already shows the same text,
        // so a value that came from the holder watcher does not reset the field or its cursor.
        if ((dirtyFlags & 0x110006L) != 0) {
            TextViewBindingAdapter.setText(this.holderNameEdit, holderName);
        }
        if ((dirtyFlags & 0x102006L) != 0) {
            TextViewBindingAdapter.setText(this.cardNumberEdit, cardNumber);
        }
        if ((dirtyFlags & 0x108006L) != 0) {
            TextViewBindingAdapter.setText(this.cvvEdit, cvv);
        }
        if ((dirtyFlags & 0x104006L) != 0) {
            TextViewBindingAdapter.setText(this.expiryEdit, expirationDate);
        }
        // bindAmountInput writes the price into amountEdit; with a null request the value is 0.
        if ((dirtyFlags & 0x101006L) != 0) {
            BindingAdapters.bindAmountInput(this.amountEdit, amount);
        }
        // Both views share bit 0x800 and get opposite visibilities, so one is shown while the
        // other is gone.
        if ((dirtyFlags & 0x100802L) != 0) {
            this.listView.setVisibility(listVisibility);
            this.titleLabel.setVisibility(titleVisibility);
        }
        // The preview gets the model only when the model is replaced or on a full rebind; property
        // changes inside the model do not resend it.
        if ((dirtyFlags & 0x100002L) != 0) {
            this.creditCardFrontPreview.setSummaryViewModel(paymentViewModel);
        }
        // Runs the preview's pending bindings on every pass, even when none of this binding's bits
        // concern it, so its own dirty state is flushed together with this one.
        ViewDataBinding.executeBindingsOn(this.creditCardFrontPreview);
    }

    /**
     * Reads the presenter at click time, so a presenter set after the listeners were created is
     * still used. With no presenter the click is ignored, and ids other than 1, 2 and 3 do
     * nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                GetPaymentPresenter paymentActions = cardSettings;

                boolean hasActions = (paymentActions) != (null);
                if (hasActions) {
                    paymentActions.showCardFront();
                }
                break;
            }
            case 2: {
                GetPaymentPresenter paymentActions = cardSettings;

                boolean hasActions = (paymentActions) != (null);
                if (hasActions) {
                    paymentActions.showCvvHint();
                }
                break;
            }
            case 3: {
                GetPaymentPresenter paymentActions = cardSettings;

                boolean hasActions = (paymentActions) != (null);
                if (hasActions) {
                    paymentActions.launchCardScanner();
                }
                break;
            }
        }
    }

    /**
     * Forwards each focus change of the card edits to the stored presenter's onFocusChange;
     * executeBindings keeps a single instance and swaps the presenter through bind.
     */
    public static class FocusChangeListener implements
            android.view.View.OnFocusChangeListener {
        private GetPaymentPresenter actions;

        /**
         * Returns null when given no presenter, so the caller attaches no listener; otherwise it
         * returns this, now pointing at the new presenter.
         */
        public FocusChangeListener bind(GetPaymentPresenter actions) {
            this.actions = actions;
            return (actions == null) ? null : this;
        }

        @Override
        public void onFocusChange(android.view.View view, boolean hasFocus) {
            actions.onFocusChange(view, hasFocus);
        }
    }

}
