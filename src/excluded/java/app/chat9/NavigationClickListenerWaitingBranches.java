// Not compiled. The branch of app.chat9.NavigationClickListener that belongs to the country
// selection screen (SelectCountryFragment), which does not build yet; it is kept verbatim here
// until that screen builds, then goes back into NavigationClickListener.onClick's switch.
// Until then that tag falls to the default branch, which does nothing.
//
//            default:
//                ((SelectCountryFragment) this.fragment).requireActivity().onBackPressed();
//                return;
//
// import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryFragment;
