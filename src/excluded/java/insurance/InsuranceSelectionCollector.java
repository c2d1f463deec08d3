/*
 * Collects flow values for the insurance selection fragment in one of two modes chosen by kind.
 * Kind 0 takes a list of rows and hands it to the fragment's adapter through differ.b. Any other
 * kind takes a possibly null PromotedInsuranceCompany. A non-null company makes the title view
 * visible and clickable, fills it with HTML built from the company's colour and name, and tints
 * its end drawable with that colour. A null company leaves the view unchanged.
 */
package insurance;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import kotlinx.coroutines.flow.FlowCollector;

import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;
import com.bralador.bralador.managers.server.bralador.PromotedInsuranceCompany;
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.insurance.InsuranceSelectionFragment;

import app.ui.holder.TitleHolder;

import compat.ColorResolver;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

import support.LazyHolder;

public final class InsuranceSelectionCollector implements FlowCollector {
    public final int kind;
    public final InsuranceSelectionFragment fragment;

    public InsuranceSelectionCollector(InsuranceSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object emitted, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        InsuranceSelectionFragment host = this.fragment;
        switch (kind) {
            case 0:
                List list = (List) emitted;
                // host.adapter is a LazyHolder, so the adapter is created on first access if it
                // does not exist yet.
                InsuranceAdapter adapter = (InsuranceAdapter) ((LazyHolder) host.adapter).getValue();
                adapter.getClass();
                // A null emitted list throws NullPointerException here, before the adapter is
                // touched.
                list.getClass();
                adapter.differ.b(list);
                return Unit.a;
            default:
                PromotedInsuranceCompany company = (PromotedInsuranceCompany) emitted;
                TitleHolder titleHolder = host.binding;
                titleHolder.getClass();
                TextView titleView = titleHolder.titleView;
                // A null company changes nothing, so the view keeps its previous visibility, text
                // and listener.
                if (company != null) {
                    titleView.setOnClickListener(new NavigationMenuClickListener(17, host, company));
                    titleView.setVisibility(0);
                    // The resource string receives the colour string as its first argument and the
                    // name as its second.
                    String string = host.getString(R.string.registration_health_plan_promoted_title, company.getColor(), company.getName());
                    string.getClass();
                    // The formatted string is parsed as HTML before display, so markup in the
                    // resource, such as colour from the first argument, takes effect.
                    titleView.setText(Html.fromHtml(string, 63));
                    Drawable drawable = ColorResolver.getDrawable(titleView.getContext(), R.drawable.ic_choose_partner);
                    if (drawable != null) {
                        // The drawable is mutated first so the tint applies only to this copy and
                        // not to other users of the same resource.
                        Drawable tinted = drawable.mutate();
                        tinted.getClass();
                        // The company colour may be malformed; keep the default icon then
                        try {
                            tinted.setTint(Color.parseColor(company.getColor()));
                            tinted.setTintMode(PorterDuff.Mode.SRC_IN);
                            Drawable[] compoundDrawablesRelative = titleView.getCompoundDrawablesRelative();
                            compoundDrawablesRelative.getClass();
                            // The relative array is ordered start, top, end, bottom. Only the end
                            // drawable is replaced, and the other three are kept.
                            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawablesRelative[0], compoundDrawablesRelative[1], tinted, compoundDrawablesRelative[3]);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return Unit.a;
        }
    }
}
