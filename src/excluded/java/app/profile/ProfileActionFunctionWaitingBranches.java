// Not compiled. Branches of the R8-merged app.profile.ProfileActionFunction (a Function2 grab-bag) that
// belong to other screens: id 1 (helpers.ActivityHelper rectangle test: geometry.LayoutBounds,
// graphics.ColorDefaults) and the default (app.chat9.ChatAdapter / ChatListItem). None of those classes
// exists yet, so the built ProfileActionFunction keeps only id 0 (OtherProfileFragment's community click).
// They are kept here verbatim, to be moved back into ProfileActionFunction.invoke's switch when their
// classes build.
            case 1: {
                ActivityHelper helper = (ActivityHelper) this.target;
                RectF first = (RectF) obj;
                RectF second = (RectF) obj2;
                LayoutBounds firstBounds = ColorDefaults.toBounds(first);
                LayoutBounds secondBounds = ColorDefaults.toBounds(second);
                boolean result;
                switch (helper.type) {
                    // Type 15 asks whether the two rectangles overlap at all. Every other type
                    // requires the first rectangle's center to lie inside the second.
                    case 15:
                        result = firstBounds.overlaps(secondBounds);
                        break;
                    default:
                        result = secondBounds.contains(firstBounds.getCenter());
                        break;
                }
                return result;
            }
            default: {
                ChatAdapter adapter = (ChatAdapter) this.target;
                ChatListItem item = (ChatListItem) obj;
                int position = (Integer) obj2;
                item.getClass();
                item.setToolsVisible(false);
                // -1 marks that no message has its tools open. Only the given row is rebound.
                adapter.currentMessageToolPosition = -1;
                adapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
