// Not compiled: app/ui/LinkSpan.java's third kind as it stood, moved verbatim out of the class. It is
// library code that R8 merged into the span: a later Compose UI's ClickableSpan for a
// LinkAnnotation.Clickable (`CountrySelectListener` is LinkAnnotation.Clickable, `ClickListener` its
// LinkInteractionListener); the served ui-text 1.6.0 has neither, and nothing builds this kind.
/*
   public LinkSpan(CountrySelectListener listener) {
      super();
      // Fixed to 2 so clicks take the default branch.
      this.kind = 2;
      this.target = listener;
   }

         default: {
            CountrySelectListener listener = (CountrySelectListener)this.target;
            ClickListener clickListener = listener.getClickListener();
            // A null click listener makes the click do nothing.
            if (clickListener != null) {
               clickListener.onClick(listener);
            }
            return;
         }
*/
