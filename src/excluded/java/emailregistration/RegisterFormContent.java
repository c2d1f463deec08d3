/*
 * Draws the email registration form as a composable content lambda. The form is a vertically
 * scrolling, horizontally centered column that holds an optional message dialog, a title and
 * HTML-formatted subtitle chosen by limitedAccount, an access code field shown on demand,
 * nickname, email and password fields, a submit button, the HIPAA note and footer links. All
 * editable values and errors live in MutableValueState holders passed in by the caller. Each
 * field's change callback is a FieldChangeLambda that captures its value and error holders. Both
 * the password keyboard action and the button build a SubmitLambda that captures every holder
 * together with the entered arguments. Callbacks are stored in the composer's remembered slots and
 * rebuilt only when the inputs they capture change.
 */
package emailregistration;

import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;

import callbacks.EventCallback;

import com.bralador.bralador.R;

import app.analytics3.Utils2;

import composables.ComposableLambdas;
import composables.LocalsMap;

import content.StateContentLambda;

import app.ui.dimens.Dimens;

import fontres.FontResources;

import fonts.TextSlant;
import fonts.TextWeight;

import footer.FooterLinks;

import forms.AlertDialogs;
import forms.InputFields;

import input.MaskedTransformation;
import input.PlainTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import layout.Arrangements;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.ConstraintsScope;
import layout.Insets;
import layout.LayoutHelpers;
import layout.SizeModifiers;

import material.ButtonPalette;
import material.ButtonStyles;
import material.LayoutHolder;
import material.SendRequest;
import material.TextComposable;
import material.ThemeProvider;

import nodes.NodeConstructor;
import nodes.NodeFactory;
import nodes.NodeSetters;

import platform.KeyboardControl;

import resources.Strings;

import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerHelpers;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.LocalKey;
import runtime.MutableValueState;
import runtime.ObservedState;

import screens.CommunityCategories;
import screens.ContentRenderer;

import scroll.Scrolling;

import shapes.RoundedShape;
import shapes.RoundedShapes;

import text.FontFamilyHolder;
import text.StyleSpan2;
import text.StyledText;
import text.TextBuilder;

import textlayout.TextAlignment;

import theme.BrandColors;
import theme.Palette;
import typography.TextStyles;

import typeface.FontFamilies;

import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifier2;
import ui.ModifierResolver;

import units.TextUnits;

/**
 * Built with every value and state holder the form reads; invoke does all the work, and the
 * constructor only stores its arguments.
 */
public final class RegisterFormContent implements CommunityCategories {
    /**
     * Event handler shared by the dialog's dismiss callback and both submit actions, so a new
     * handler rebuilds all three.
     */
    public final Function1 onEvent;
    /**
     * Selects both the title and subtitle strings and the composer group keys under which they are
     * read.
     */
    public final boolean limitedAccount;
    public final KeyboardControl keyboardController;
    public final String nickName;
    public final String email;
    public final String password;
    public final String phoneNumber;
    public final String privacyUrl;
    public final ContentRenderer urlOpener;
    /**
     * Only gates the submit button's enabled flag, together with isLoading; the HIPAA text further
     * down is drawn whatever this value is.
     */
    public final boolean showHipaaText;
    public final Function0 onBack;
    public final Function0 onNext;
    /**
     * Stored as read-only ObservedState although the constructor receives MutableValueState,
     * because the form only reads the dialog title, message and visibility.
     */
    public final ObservedState dialogTitle;
    public final ObservedState dialogMessage;
    public final ObservedState showDialog;
    /**
     * When true, the access code field is inserted above the nickname field.
     */
    public final MutableValueState showAccessCode;
    public final MutableValueState accessCode;
    public final MutableValueState accessCodeError;
    public final MutableValueState accessCodeEnabled;
    public final MutableValueState nickNameValue;
    public final MutableValueState nickNameError;
    public final MutableValueState emailValue;
    public final MutableValueState emailError;
    public final MutableValueState passwordValue;
    public final MutableValueState passwordError;
    /**
     * Toggled through the password field's trailing icon; true shows the password as plain text,
     * and false masks it.
     */
    public final MutableValueState passwordVisible;
    /**
     * Read through an unboxing cast, so it must hold a non-null Boolean; true disables the submit
     * button.
     */
    public final ObservedState isLoading;

    public RegisterFormContent(
            Function1 onEvent,
            boolean limitedAccount,
            KeyboardControl keyboardController,
            String nickName,
            String email,
            String password,
            String phoneNumber,
            String privacyUrl,
            ContentRenderer urlOpener,
            boolean showHipaaText,
            Function0 onBack,
            Function0 onNext,
            MutableValueState dialogTitle,
            MutableValueState dialogMessage,
            MutableValueState showDialog,
            MutableValueState showAccessCode,
            MutableValueState accessCode,
            MutableValueState accessCodeError,
            MutableValueState accessCodeEnabled,
            MutableValueState nickNameValue,
            MutableValueState nickNameError,
            MutableValueState emailValue,
            MutableValueState emailError,
            MutableValueState passwordValue,
            MutableValueState passwordError,
            MutableValueState passwordVisible,
            MutableValueState isLoading) {
        this.onEvent = onEvent;
        this.limitedAccount = limitedAccount;
        this.keyboardController = keyboardController;
        this.nickName = nickName;
        this.email = email;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.privacyUrl = privacyUrl;
        this.urlOpener = urlOpener;
        this.showHipaaText = showHipaaText;
        this.onBack = onBack;
        this.onNext = onNext;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.showDialog = showDialog;
        this.showAccessCode = showAccessCode;
        this.accessCode = accessCode;
        this.accessCodeError = accessCodeError;
        this.accessCodeEnabled = accessCodeEnabled;
        this.nickNameValue = nickNameValue;
        this.nickNameError = nickNameError;
        this.emailValue = emailValue;
        this.emailError = emailError;
        this.passwordValue = passwordValue;
        this.passwordError = passwordError;
        this.passwordVisible = passwordVisible;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        ConstraintsScope update = (ConstraintsScope) scopeArg;
        Composer wrappedKeyboardController = (Composer) composerArg;
        int themeColors = (Integer) flagsArg;
        update.getClass();
        // When neither the 2 bit nor the 4 bit is set, nothing is known about the scope yet, so
        // the composer is asked: a changed scope adds 4, and an unchanged one adds 2.
        if ((themeColors & 6) == 0) {
            themeColors |= ((ComposerImpl) wrappedKeyboardController).changed(update) ? 4 : 2;
        }
        // Work can be skipped only when the bits under mask 0x13 equal exactly 18. For example,
        // flags 18 (2 for an unchanged scope plus 16) gives 18 and lets the composer skip, while
        // flags 20 gives 16 and forces drawing.
        boolean shouldRender = (themeColors & 0x13) != 18;
        int forceFlag = themeColors & 1;
        ComposerImpl composer = (ComposerImpl) wrappedKeyboardController;
        // shouldExecute also weighs bit 0 of the flags; when it returns false, the whole body is
        // skipped and the earlier output is kept through skipToGroupEnd.
        if (composer.shouldExecute(forceFlag, shouldRender)) {
            // Fills the available size within the scope, applies HORIZONTAL_PADDING with zero for
            // the other axis, and scrolls vertically with a scroll position remembered across
            // recompositions.
            Modifier2 scrollModifier = Scrolling.verticalScroll(
                    LayoutHelpers.symmetricPadding(LayoutHelpers.applyScope(SizeModifiers.FULL_SIZE, update), Dimens.HORIZONTAL_PADDING, 0.0F, 2),
                    Scrolling.rememberScrollState(composer));
            HorizontalAlignment horizontalAlignment = Alignments.CENTER_HORIZONTALLY;
            // Children are stacked from the top and centered horizontally.
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, horizontalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier2 resolvedModifier = ModifierResolver.resolve(composer, scrollModifier);
            NodeFactory.COMPANION.getClass();
            NodeConstructor nodeConstructor = NodeSetters.CONSTRUCTOR;
            // The column's layout node is created on first insertion and reused afterwards. The
            // setters below then push the measure policy, locals, key hash and modifier onto that
            // node in a fixed order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerHelpers.updateNode(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            ComposerHelpers.updateNode(composer, locals, NodeSetters.SET_LOCALS);
            ComposerHelpers.updateKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
            ComposerHelpers.updateNodeIfNeeded(composer, NodeSetters.ON_REUSE);
            ComposerHelpers.updateNode(composer, resolvedModifier, NodeSetters.SET_MODIFIER);
            Function1 eventHandler = this.onEvent;
            boolean eventHandlerChanged = composer.changed(eventHandler);
            Object dismissAction = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // This remember pattern is used throughout. A slot holding EMPTY means nothing was
            // stored yet, so the callback is built and stored; otherwise the stored callback is
            // reused unless a captured input changed.
            if (eventHandlerChanged || dismissAction == empty) {
                dismissAction = new EventCallback(eventHandler, 1);
                composer.updateRememberedValue(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            String title = (String) this.dialogTitle.getValue();
            String message = (String) this.dialogMessage.getValue();
            ObservedState showDialogState = this.showDialog;
            // The dialog is composed on every pass, and its visibility comes from showDialog;
            // dismissing it goes to onEvent through the EventCallback.
            AlertDialogs.messageDialog(null, null, onDismiss, title, message, (Boolean) showDialogState.getValue(), composer, 48, 1);
            boolean dialogVisible = (Boolean) showDialogState.getValue();
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            // Both branches open a replace group with its own key, even the empty one. This keeps
            // the groups and remembered slots that follow at the same positions whether or not the
            // spacer is shown.
            if (dialogVisible) {
                composer.startReplaceGroup(-1478877720);
                LayoutHelpers.spacer(composer, SizeModifiers.height(baseModifier, Dimens.SPACING_LARGE));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1478775854);
                composer.endGroup(false);
            }
            int titleRes = this.limitedAccount ? R.string.create_account_limited_title : R.string.create_account_full_access_title;
            // Separate group keys per branch keep the remembered strings for the limited and
            // full-access titles apart.
            int titleGroupKey = this.limitedAccount ? -1156079190 : -1156077100;
            String heading = Utils2.groupedString(composer, titleGroupKey, titleRes, composer, false);
            LayoutHolder typography = (LayoutHolder) composer.consume(ThemeProvider.TYPOGRAPHY);
            LayoutHolder defaultTypography = TextStyles.DEFAULT_TYPOGRAPHY;
            typography.getClass();
            // The heading uses a 20 sp size and a bold font resource.
            FontFamilyHolder headingStyle = new FontFamilyHolder(0L, TextUnits.sp(20), null,
                    FontFamilies.of(FontResources.font(R.font.helvetica_neue_bold)), 0L, 0, 0L, 16777181);
            TextComposable.text(heading, null, Palette.TEXT, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, headingStyle, composer, 384, 0, 130042);
            LayoutHelpers.spacer(composer, SizeModifiers.height(baseModifier, Dimens.SPACING_MEDIUM));
            int subtitleRes = this.limitedAccount ? R.string.create_account_limited_sub_title : R.string.create_account_full_access_sub_title;
            String subtitleHtml = Utils2.groupedString(composer, this.limitedAccount ? -1156063790 : -1156060850, subtitleRes, composer, false);
            subtitleHtml.getClass();
            // The subtitle resource holds HTML markup, so it is parsed into a Spanned to learn
            // which ranges are bold or italic.
            Spanned spanned = Html.fromHtml(subtitleHtml, 63);
            spanned.getClass();
            TextBuilder builder = new TextBuilder();
            // The builder receives exactly spanned.toString(), so the span start and end offsets
            // read below index the same characters.
            builder.append(spanned.toString());
            Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
            spans.getClass();
            // Carry the HTML bold/italic spans over as text styles
            for (Object span : spans) {
                int spanStart = spanned.getSpanStart(span);
                int spanEnd = spanned.getSpanEnd(span);
                // Only StyleSpan is carried over; other span types add no style. Style values
                // follow Typeface: 1 is bold, 2 is italic and 3 is bold italic, and any other
                // value, such as 0, adds nothing. For example, text wrapped in bold tags yields
                // style 1 and a bold weight over that range.
                if (span instanceof StyleSpan) {
                    int style = ((StyleSpan) span).getStyle();
                    if (style != 1) {
                        if (style != 2) {
                            if (style == 3) {
                                builder.addStyle(new StyleSpan2(0L, 0L, TextWeight.BOLD, new TextSlant(1), null, null, null, 0L, null, null, null, 0L,
                                        null, null, 65523), spanStart, spanEnd);
                            }
                        } else {
                            builder.addStyle(new StyleSpan2(0L, 0L, null, new TextSlant(1), null, null, null, 0L, null, null, null, 0L, null,
                                    null, 65527), spanStart, spanEnd);
                        }
                    } else {
                        builder.addStyle(new StyleSpan2(0L, 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                65531), spanStart, spanEnd);
                    }
                }
            }
            StyledText subtitleText = builder.build();
            LocalKey typographyKey = ThemeProvider.TYPOGRAPHY;
            FontFamilyHolder subtitleStyle = TextStyles.subtitle((LayoutHolder) composer.consume(typographyKey));
            long textColor = Palette.TEXT;
            float spacingLarge = Dimens.SPACING_LARGE;
            // The subtitle gets SPACING_LARGE below it; spacingLarge is reused as the gap under
            // most fields further down.
            TextComposable.styledText(subtitleText, LayoutHelpers.edgePadding(baseModifier, 0.0F, 0.0F, 0.0F, spacingLarge, 7), textColor, 0L, 0L,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, null, subtitleStyle, composer, 432, 0, 261112);
            MutableValueState showAccessCodeState = this.showAccessCode;
            boolean accessCodeShown = (Boolean) showAccessCodeState.getValue();
            KeyboardControl keyboard = this.keyboardController;
            MutableValueState accessCodeState = this.accessCode;
            MutableValueState accessCodeErrorState = this.accessCodeError;
            // The access code field exists only while showAccessCode is true; the empty else group
            // keeps later slots aligned, as with the dialog spacer.
            if (accessCodeShown) {
                composer.startReplaceGroup(-1477597327);
                String code = (String) accessCodeState.getValue();
                // A null code is shown as an empty string. An error is flagged whenever
                // accessCodeError holds any non-null string, even an empty one.
                String codeText = code == null ? "" : code;
                String codeHint = Strings.get(composer, R.string.access_code_hint_text);
                boolean hasCodeError = (String) accessCodeErrorState.getValue() != null;
                String codeError = (String) accessCodeErrorState.getValue();
                boolean codeEnabled = (Boolean) this.accessCodeEnabled.getValue();
                Modifier2 codeModifier = LayoutHelpers.edgePadding(baseModifier, 0.0F, 0.0F, 0.0F, spacingLarge, 7);
                Object codeChange = composer.rememberedValue();
                // This change callback is stored once and not keyed on any input. It captures
                // accessCode and accessCodeError, with the same FieldChangeLambda shape the other
                // fields use under a different first argument.
                if (codeChange == empty) {
                    codeChange = new FieldChangeLambda(2, accessCodeState, accessCodeErrorState);
                    composer.updateRememberedValue(codeChange);
                }
                Function1 onCodeChange = (Function1) codeChange;
                boolean keyboardChanged = composer.changedInstance(keyboard);
                Object codeDone = composer.rememberedValue();
                // The done action captures the keyboard controller and is rebuilt whenever a
                // different controller instance is passed.
                if (keyboardChanged || codeDone == empty) {
                    codeDone = new HideKeyboardLambda(keyboard, 1);
                    composer.updateRememberedValue(codeDone);
                }
                InputFields.inputField(codeText, onCodeChange, codeHint, codeEnabled, codeModifier, 1, 6, (Function0) codeDone, null, null, null,
                        hasCodeError, codeError, composer, 1794096, 0, 1792);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1476844430);
                composer.endGroup(false);
            }
            // Nickname, email and password each follow the same sequence: read the value, get or
            // build the stored change callback, build the keyboard action, then draw the field
            // with its error. The order of rememberedValue reads must stay fixed across passes.
            MutableValueState nickNameState = this.nickNameValue;
            String nickNameText = (String) nickNameState.getValue();
            Object nickNameChange = composer.rememberedValue();
            MutableValueState nickNameErrorState = this.nickNameError;
            if (nickNameChange == empty) {
                nickNameChange = new FieldChangeLambda(3, nickNameState, nickNameErrorState);
                composer.updateRememberedValue(nickNameChange);
            }
            Function1 onNickNameChange = (Function1) nickNameChange;
            String nickNameHint = Strings.get(composer, R.string.insert_nick_name);
            boolean keyboardChangedForNickName = composer.changedInstance(keyboard);
            Object nickNameDone = composer.rememberedValue();
            if (keyboardChangedForNickName || nickNameDone == empty) {
                nickNameDone = new HideKeyboardLambda(keyboard, 2);
                composer.updateRememberedValue(nickNameDone);
            }
            InputFields.inputField(nickNameText, onNickNameChange, nickNameHint, false, null, 0, 6, (Function0) nickNameDone, null, null, null,
                    (String) nickNameErrorState.getValue() != null, (String) nickNameErrorState.getValue(), composer, 1572912, 0, 1848);
            // Helper text under the nickname, spanning the full width and padded with
            // SPACING_LARGE, HINT_TOP and HINT_BOTTOM.
            String realNameHint = Strings.get(composer, R.string.login_no_need_to_use_real_name);
            FontFamilyHolder hintStyle = TextStyles.body((LayoutHolder) composer.consume(typographyKey));
            long hintColor = Palette.HINT;
            Modifier2 fullWidth = SizeModifiers.fillWidth(baseModifier, 1.0F);
            float hintBottom = Dimens.HINT_BOTTOM;
            float hintTop = Dimens.HINT_TOP;
            TextComposable.text(realNameHint, LayoutHelpers.edgePadding(fullWidth, spacingLarge, hintTop, 0.0F, hintBottom, 4), hintColor, 0L, 0L, null, 0L, 0,
                    false, 0, 0, hintStyle, composer, 384, 0, 131064);
            MutableValueState emailState = this.emailValue;
            String emailText = (String) emailState.getValue();
            String emailHint = Strings.get(composer, R.string.insert_email);
            MutableValueState emailErrorState = this.emailError;
            boolean hasEmailError = (String) emailErrorState.getValue() != null;
            String emailErrorText = (String) emailErrorState.getValue();
            Modifier2 emailModifier = LayoutHelpers.edgePadding(baseModifier, 0.0F, 0.0F, 0.0F, spacingLarge, 7);
            Object emailChange = composer.rememberedValue();
            if (emailChange == empty) {
                emailChange = new FieldChangeLambda(0, emailState, emailErrorState);
                composer.updateRememberedValue(emailChange);
            }
            Function1 onEmailChange = (Function1) emailChange;
            boolean keyboardChangedForEmail = composer.changedInstance(keyboard);
            Object emailDone = composer.rememberedValue();
            if (keyboardChangedForEmail || emailDone == empty) {
                emailDone = new HideKeyboardLambda(keyboard, 0);
                composer.updateRememberedValue(emailDone);
            }
            InputFields.inputField(emailText, onEmailChange, emailHint, false, emailModifier, 6, 6, (Function0) emailDone, null, null, null,
                    hasEmailError, emailErrorText, composer, 1794096, 0, 1800);
            MutableValueState passwordState = this.passwordValue;
            String passwordText = (String) passwordState.getValue();
            Object passwordChange = composer.rememberedValue();
            MutableValueState passwordErrorState = this.passwordError;
            if (passwordChange == empty) {
                passwordChange = new FieldChangeLambda(1, passwordState, passwordErrorState);
                composer.updateRememberedValue(passwordChange);
            }
            Function1 onPasswordChange = (Function1) passwordChange;
            String passwordHint = Strings.get(composer, R.string.create_password);
            String nickNameArg = this.nickName;
            String emailArg = this.email;
            String passwordArg = this.password;
            String phoneNumberArg = this.phoneNumber;
            String privacyUrlArg = this.privacyUrl;
            ContentRenderer renderer = this.urlOpener;
            // Every changed call is joined with the non-short-circuit | so that each one runs on
            // every pass and keeps its recorded value in order. With || a true result would skip
            // the later calls and shift the slots.
            boolean submitChanged = composer.changedInstance(keyboard) | composer.changed(nickNameArg) | composer.changed(emailArg)
                    | composer.changed(passwordArg) | composer.changed(phoneNumberArg) | composer.changed(privacyUrlArg)
                    | composer.changed(eventHandler) | composer.changed(renderer);
            Object passwordDone = composer.rememberedValue();
            if (submitChanged || passwordDone == empty) {
                // The password's keyboard action and the button's action below build a
                // SubmitLambda from identical captures, differing only in the final argument. Each
                // is stored in its own slot.
                passwordDone = new SubmitLambda(keyboard, renderer, nickNameArg, emailArg, passwordArg, phoneNumberArg, privacyUrlArg, eventHandler,
                        showAccessCodeState, accessCodeState, accessCodeErrorState, nickNameState, nickNameErrorState, emailState, emailErrorState,
                        passwordState, passwordErrorState, 0);
                composer.updateRememberedValue(passwordDone);
            }
            Function0 onPasswordDone = (Function0) passwordDone;
            MutableValueState passwordVisibleState = this.passwordVisible;
            // The field is shown plain while passwordVisible is true and masked otherwise; its
            // trailing icon is a composable lambda that receives passwordVisible in order to
            // toggle it.
            InputFields.inputField(passwordText, onPasswordChange, passwordHint, false, null, 7, 7, null, onPasswordDone,
                    ((Boolean) passwordVisibleState.getValue()).booleanValue() ? PlainTransformation.INSTANCE : new MaskedTransformation(),
                    ComposableLambdas.composableLambda(1179418042, new PasswordToggleLambda(passwordVisibleState, 0), composer),
                    (String) passwordErrorState.getValue() != null, (String) passwordErrorState.getValue(), composer, 1769520, 6, 152);
            String passwordErrorText = (String) passwordErrorState.getValue();
            // The password rule text shows only while there is no error text, and an empty string
            // counts as no error. For example, passwordError "" shows the rule, and "too short"
            // hides it.
            if (passwordErrorText != null && passwordErrorText.length() != 0) {
                composer.startReplaceGroup(-1473127406);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1473667922);
                String passwordRule = Strings.get(composer, R.string.your_password_must_have_at_least_6_characters);
                FontFamilyHolder ruleStyle = TextStyles.body((LayoutHolder) composer.consume(typographyKey));
                TextComposable.text(passwordRule, LayoutHelpers.edgePadding(SizeModifiers.fillWidth(baseModifier, 1.0F), spacingLarge, hintTop, 0.0F, hintBottom, 4),
                        hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, ruleStyle, composer, 384, 0, 131064);
                composer.endGroup(false);
            }
            LayoutHelpers.spacer(composer, SizeModifiers.height(baseModifier, spacingLarge));
            // Full-width button at least 48 tall, with 60 percent rounded corners, brand colors,
            // and separate colors for the disabled state.
            Modifier2 buttonModifier = SizeModifiers.minHeight(SizeModifiers.fillWidth(baseModifier, 1.0F), 48, 2);
            Insets buttonPadding = ButtonStyles.CONTENT_PADDING;
            long containerColor = BrandColors.PRIMARY;
            long contentColor = Palette.ON_PRIMARY;
            long disabledContentColor = Palette.ON_DISABLED;
            ButtonPalette buttonColors = ButtonStyles.colors(containerColor, contentColor, Palette.DISABLED, disabledContentColor, composer, 0);
            RoundedShape buttonShape = RoundedShapes.percent(60);
            ObservedState loadingState = this.isLoading;
            // Example: showHipaaText true with isLoading false enables the button, while
            // showHipaaText false or a load in progress disables it.
            boolean buttonEnabled = this.showHipaaText && !(Boolean) loadingState.getValue();
            boolean buttonActionChanged = composer.changedInstance(keyboard) | composer.changed(nickNameArg) | composer.changed(emailArg)
                    | composer.changed(passwordArg) | composer.changed(phoneNumberArg) | composer.changed(privacyUrlArg)
                    | composer.changed(eventHandler) | composer.changed(renderer);
            Object buttonAction = composer.rememberedValue();
            if (buttonActionChanged || buttonAction == empty) {
                buttonAction = new SubmitLambda(keyboard, renderer, nickNameArg, emailArg, passwordArg, phoneNumberArg, privacyUrlArg, eventHandler,
                        showAccessCodeState, accessCodeState, accessCodeErrorState, nickNameState, nickNameErrorState, emailState, emailErrorState,
                        passwordState, passwordErrorState, 1);
                composer.updateRememberedValue(buttonAction);
            }
            // The button content is another composable lambda that receives the isLoading state,
            // so it follows loading changes.
            SendRequest.button((Function0) buttonAction, buttonModifier, buttonEnabled, buttonShape, buttonColors, null, null,
                    ComposableLambdas.composableLambda(-415093632, new StateContentLambda(loadingState, 1), composer), composer, 805306416, 480);
            LayoutHelpers.spacer(composer, SizeModifiers.height(baseModifier, spacingLarge));
            // The HIPAA text is drawn unconditionally, regardless of showHipaaText.
            String hipaaText = Strings.get(composer, R.string.registration_hipaa_text);
            FontFamilyHolder hipaaStyle = TextStyles.body((LayoutHolder) composer.consume(typographyKey));
            TextComposable.text(hipaaText, LayoutHelpers.symmetricPadding(baseModifier, spacingLarge, 0.0F, 2), textColor, 0L, 0L, new TextAlignment(3), 0L, 0,
                    false, 0, 0, hipaaStyle, composer, 432, 0, 130040);
            LayoutHelpers.spacer(composer, SizeModifiers.height(baseModifier, Dimens.SPACING_MEDIUM));
            // The footer links receive the back and next callbacks unchanged.
            FooterLinks.links(this.onBack, this.onNext, null, composer, 0);
            LayoutHelpers.spacer(composer, SizeModifiers.height(baseModifier, Dimens.BOTTOM_SPACING));
            // Closes the column's node group.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
