// Branches of sorting/MultiComparator.java (src/main/java) moved here verbatim; not compiled.
// Why: the app constructs MultiComparator only with typeId 3 (app/theme2/BaseChatActivity.kt).
// Case 1 needs app.presenter.ChatCachePresenter (excluded), case 2 ranking.ValueRanker (missing),
// case 4 app.wiring.SwitchFunction (excluded); case 5 is a material-components library lambda
// (MaterialButtonToggleGroup child order). Until their callers are built these typeIds fall to
// the default branch.
/*
            case 1:
                ChatCachePresenter chatCachePresenter = (ChatCachePresenter) this.target;
                PrivateNotification privateNotification = (PrivateNotification) obj;
                PrivateNotification privateNotification2 = (PrivateNotification) obj2;
                DateFormatter dateFormatter = chatCachePresenter.settings;
                String str = privateNotification.triggerDate;
                String str2 = privateNotification2.triggerDate;
                dateFormatter.getClass();
                // These getClass() calls only force a NullPointerException for a null formatter or
                // date before parsing starts.
                str.getClass();
                str2.getClass();
                time = DateFormatter.parseDate(str);
                return DateFormatter.parseDate(str2).b(time);
            case 2:
                ValueRanker ranker = (ValueRanker) this.target;
                // Subtracting in this order puts higher ranks first. For example, ranks 5 for obj
                // and 2 for obj2 give 2 - 5 = -3, so obj comes first.
                return ranker.rank(obj2) - ranker.rank(obj);
            case 4:
                // The SwitchFunction's result must be a Number.
                return ((Number) ((SwitchFunction) this.target).invoke(obj, obj2)).intValue();
            case 5:
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                MaterialButton first = (MaterialButton) obj;
                MaterialButton second = (MaterialButton) obj2;
                // Orders buttons by A, then by pressed state, then by child index.
                // Boolean.compareTo puts false before true.
                int compareTo = Boolean.valueOf(first.A).compareTo(Boolean.valueOf(second.A));
                if (compareTo == 0) {
                    int compareTo2 = Boolean.valueOf(first.isPressed()).compareTo(Boolean.valueOf(second.isPressed()));
                    compareTo = compareTo2;
                    if (compareTo2 == 0) {
                        // The child index breaks ties, so buttons equal on both flags keep their
                        // layout order.
                        compareTo = Integer.compare(materialButtonToggleGroup.indexOfChild(first), materialButtonToggleGroup.indexOfChild(second));
                    }
                }
                return compareTo;
*/
