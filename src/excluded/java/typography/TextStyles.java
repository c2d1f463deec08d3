package typography;

import com.bralador.bralador.R;

import app.util4.AppUtils;
import fonts.DateUtils2;
import material.LayoutHolder;
import textstyle.FontFamilyHolder;

/**
 * Every factory returns a new FontFamilyHolder on each call. The layoutHolder argument is only
 * null-checked, which throws on null, and is otherwise unused.
 */
public abstract class TextStyles {

    public static final LayoutHolder defaultHolder = new LayoutHolder();

    /**
     * Each regular and bold pair of the same size differs only in the font resource. A change to
     * one style usually has to be repeated in its pair.
     */
    public static final FontFamilyHolder regular12(LayoutHolder layoutHolder) {
        layoutHolder.getClass();
        return new FontFamilyHolder(0L, AppUtils.packInt(12), null, app.support2.AppUtils.merge(DateUtils2.font(R.font.helvetica_neue_roman)), 0L, 0, 0L, 16777181);
    }

    public static final FontFamilyHolder bold12(LayoutHolder layoutHolder) {
        layoutHolder.getClass();
        return new FontFamilyHolder(0L, AppUtils.packInt(12), null, app.support2.AppUtils.merge(DateUtils2.font(R.font.helvetica_neue_bold)), 0L, 0, 0L, 16777181);
    }

    public static final FontFamilyHolder regular10(LayoutHolder layoutHolder) {
        layoutHolder.getClass();
        // Unlike the other sizes, both size-10 styles also pass packInt(10) as the seventh
        // argument and use 16646109 as the last argument instead of 16777181.
        return new FontFamilyHolder(0L, AppUtils.packInt(10), null, app.support2.AppUtils.merge(DateUtils2.font(R.font.helvetica_neue_roman)), 0L, 0, AppUtils.packInt(10), 16646109);
    }

    public static final FontFamilyHolder bold10(LayoutHolder layoutHolder) {
        layoutHolder.getClass();
        return new FontFamilyHolder(0L, AppUtils.packInt(10), null, app.support2.AppUtils.merge(DateUtils2.font(R.font.helvetica_neue_bold)), 0L, 0, AppUtils.packInt(10), 16646109);
    }

    public static final FontFamilyHolder bold24(LayoutHolder layoutHolder) {
        layoutHolder.getClass();
        return new FontFamilyHolder(0L, AppUtils.packInt(24), null, app.support2.AppUtils.merge(DateUtils2.font(R.font.helvetica_neue_bold)), 0L, 0, 0L, 16777181);
    }

    public static final FontFamilyHolder bold18(LayoutHolder layoutHolder) {
        layoutHolder.getClass();
        return new FontFamilyHolder(0L, AppUtils.packInt(18), null, app.support2.AppUtils.merge(DateUtils2.font(R.font.helvetica_neue_bold)), 0L, 0, 0L, 16777181);
    }

    public static final FontFamilyHolder regular16(LayoutHolder layoutHolder) {
        layoutHolder.getClass();
        return new FontFamilyHolder(0L, AppUtils.packInt(16), null, app.support2.AppUtils.merge(DateUtils2.font(R.font.helvetica_neue_roman)), 0L, 0, 0L, 16777181);
    }

    public static final FontFamilyHolder bold16(LayoutHolder layoutHolder) {
        layoutHolder.getClass();
        return new FontFamilyHolder(0L, AppUtils.packInt(16), null, app.support2.AppUtils.merge(DateUtils2.font(R.font.helvetica_neue_bold)), 0L, 0, 0L, 16777181);
    }

    public static final FontFamilyHolder regular14(LayoutHolder layoutHolder) {
        layoutHolder.getClass();
        return new FontFamilyHolder(0L, AppUtils.packInt(14), null, app.support2.AppUtils.merge(DateUtils2.font(R.font.helvetica_neue_roman)), 0L, 0, 0L, 16777181);
    }

    public static final FontFamilyHolder bold14(LayoutHolder layoutHolder) {
        layoutHolder.getClass();
        return new FontFamilyHolder(0L, AppUtils.packInt(14), null, app.support2.AppUtils.merge(DateUtils2.font(R.font.helvetica_neue_bold)), 0L, 0, 0L, 16777181);
    }
}
