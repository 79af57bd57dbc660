/*
 * Maps small integer keys such as a fragment id, an item index, a layout mode or a view id to
 * fixed resource ids, a resolved color or a scaled size, using nested switch tables. The class
 * holds no state and every method is static, so calls need no order; only resolveColor uses a
 * Context. Unmatched keys end differently by method: getBackgroundResId and getSelectorResId
 * return 0, getViewIndex returns -1, resolveColor and getBadgeResId throw, and the rest return a
 * fixed fallback id or the unscaled size.
 */
package app.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.security.InvalidParameterException;

/**
 * Centralized resource resolution for layout IDs, icon drawables,
 * background drawables, colors, sizes, badges and view IDs.
 */
public abstract class ResourceMapper {

    /**
     * Returns the drawable resource ID for a fragment background.
     *
     * @param fragmentId the fragment identifier
     * @param index      the item index
     * @param layoutMode the active layout mode
     * @return drawable resource ID, or 0 if not recognized
     */
    public static int getBackgroundResId(int fragmentId, int index, int layoutMode) {
        // Fragment ids 1 and 6 ignore layoutMode; every other fragment has a pair per index and
        // takes the first value only when layoutMode is exactly 1, so 0, 2 or any other mode gets
        // the second. Only indexes 1, 2, 3 and 5 have cases; index 4 or any other falls out of the
        // switch to the 0 at the end. Example: fragmentId 2, index 5, layoutMode 1 gives
        // 2131230903, and layoutMode 0 gives 2131230902.
        if (fragmentId == 1) {
            switch (index) {
                case 1:
                    return 2131230873;
                case 2:
                    return 2131230887;
                case 5:
                    return 2131230901;
                case 3:
                    // Fragments 1 and 6 both return 2131230916 for index 3, which is also the
                    // layoutMode 1 value every other fragment returns for index 3.
                    return 2131230916;
            }
        }
        else if (fragmentId == 2) {
            switch (index) {
                case 1:
                    // For every fragment that reads layoutMode, the two ids in each pair differ by
                    // 1, with the layoutMode 1 value the higher one.
                    return layoutMode == 1 ? 2131230875 : 2131230874;
                case 2:
                    return layoutMode == 1 ? 2131230889 : 2131230888;
                case 5:
                    return layoutMode == 1 ? 2131230903 : 2131230902;
                case 3:
                    // Index 3 uses the same pair, 2131230916 and 2131230915, in every fragment
                    // that reads layoutMode, so its result depends on layoutMode alone.
                    return layoutMode == 1 ? 2131230916 : 2131230915;
            }
        }
        else if (fragmentId == 4) {
            switch (index) {
                case 1:
                    return layoutMode == 1 ? 2131230877 : 2131230876;
                case 2:
                    return layoutMode == 1 ? 2131230891 : 2131230890;
                case 5:
                    return layoutMode == 1 ? 2131230905 : 2131230904;
                case 3:
                    return layoutMode == 1 ? 2131230916 : 2131230915;
            }
        }
        else if (fragmentId == 7) {
            switch (index) {
                case 1:
                    return layoutMode == 1 ? 2131230884 : 2131230883;
                case 2:
                    return layoutMode == 1 ? 2131230898 : 2131230897;
                case 5:
                    return layoutMode == 1 ? 2131230912 : 2131230911;
                case 3:
                    return layoutMode == 1 ? 2131230916 : 2131230915;
            }
        }
        else if (fragmentId == 3) {
            switch (index) {
                case 1:
                    return layoutMode == 1 ? 2131230879 : 2131230878;
                case 2:
                    return layoutMode == 1 ? 2131230893 : 2131230892;
                case 5:
                    return layoutMode == 1 ? 2131230907 : 2131230906;
                case 3:
                    return layoutMode == 1 ? 2131230916 : 2131230915;
            }
        }
        else if (fragmentId == 5) {
            switch (index) {
                case 1:
                    return layoutMode == 1 ? 2131230881 : 2131230880;
                case 2:
                    return layoutMode == 1 ? 2131230895 : 2131230894;
                case 5:
                    return layoutMode == 1 ? 2131230909 : 2131230908;
                case 3:
                    return layoutMode == 1 ? 2131230916 : 2131230915;
            }
        }
        else if (fragmentId == 6) {
            switch (index) {
                case 1:
                    // Fragment 6, like fragment 1, returns one fixed id per index whatever
                    // layoutMode is.
                    return 2131230882;
                case 2:
                    return 2131230896;
                case 5:
                    return 2131230910;
                case 3:
                    return 2131230916;
            }
        }
        else if (fragmentId == 8) {
            switch (index) {
                case 1:
                    return layoutMode == 1 ? 2131230886 : 2131230885;
                case 2:
                    return layoutMode == 1 ? 2131230900 : 2131230899;
                case 5:
                    return layoutMode == 1 ? 2131230914 : 2131230913;
                case 3:
                    return layoutMode == 1 ? 2131230916 : 2131230915;
            }
        }
        // Reached for a fragmentId outside 1 to 8, and for an index other than 1, 2, 3 and 5 in
        // any fragment, since none of the inner switches has a default.
        return 0;
    }

    /**
     * Returns the drawable selector resource ID for a fragment background.
     *
     * @param fragmentId the fragment identifier
     * @param index      the item index
     * @param layoutMode the active layout mode
     * @return drawable selector resource ID, or 0 if not recognized
     */
    public static int getSelectorResId(int fragmentId, int index, int layoutMode) {
        // Same keys, branches and 0 fallback as getBackgroundResId, and every value here is
        // exactly 355 above the one getBackgroundResId returns for the same arguments, so the two
        // tables line up entry by entry. Example: fragmentId 4, index 2, layoutMode 1 gives
        // 2131231246 here and 2131230891 there.
        if (fragmentId == 1) {
            switch (index) {
                case 1:
                    return 2131231228;
                case 2:
                    return 2131231242;
                case 5:
                    return 2131231256;
                case 3:
                    return 2131231271;
            }
        }
        else if (fragmentId == 2) {
            switch (index) {
                case 1:
                    return layoutMode == 1 ? 2131231230 : 2131231229;
                case 2:
                    return layoutMode == 1 ? 2131231244 : 2131231243;
                case 5:
                    return layoutMode == 1 ? 2131231258 : 2131231257;
                case 3:
                    return layoutMode == 1 ? 2131231271 : 2131231270;
            }
        }
        else if (fragmentId == 4) {
            switch (index) {
                case 1:
                    return layoutMode == 1 ? 2131231232 : 2131231231;
                case 2:
                    return layoutMode == 1 ? 2131231246 : 2131231245;
                case 5:
                    return layoutMode == 1 ? 2131231260 : 2131231259;
                case 3:
                    return layoutMode == 1 ? 2131231271 : 2131231270;
            }
        }
        else if (fragmentId == 7) {
            switch (index) {
                case 1:
                    return layoutMode == 1 ? 2131231239 : 2131231238;
                case 2:
                    return layoutMode == 1 ? 2131231253 : 2131231252;
                case 5:
                    return layoutMode == 1 ? 2131231267 : 2131231266;
                case 3:
                    return layoutMode == 1 ? 2131231271 : 2131231270;
            }
        }
        else if (fragmentId == 3) {
            switch (index) {
                case 1:
                    return layoutMode == 1 ? 2131231234 : 2131231233;
                case 2:
                    return layoutMode == 1 ? 2131231248 : 2131231247;
                case 5:
                    return layoutMode == 1 ? 2131231262 : 2131231261;
                case 3:
                    return layoutMode == 1 ? 2131231271 : 2131231270;
            }
        }
        else if (fragmentId == 5) {
            switch (index) {
                case 1:
                    return layoutMode == 1 ? 2131231236 : 2131231235;
                case 2:
                    return layoutMode == 1 ? 2131231250 : 2131231249;
                case 5:
                    return layoutMode == 1 ? 2131231264 : 2131231263;
                case 3:
                    return layoutMode == 1 ? 2131231271 : 2131231270;
            }
        }
        else if (fragmentId == 6) {
            switch (index) {
                case 1:
                    return 2131231237;
                case 2:
                    return 2131231251;
                case 5:
                    return 2131231265;
                case 3:
                    return 2131231271;
            }
        }
        else if (fragmentId == 8) {
            switch (index) {
                case 1:
                    return layoutMode == 1 ? 2131231241 : 2131231240;
                case 2:
                    return layoutMode == 1 ? 2131231255 : 2131231254;
                case 5:
                    return layoutMode == 1 ? 2131231269 : 2131231268;
                case 3:
                    return layoutMode == 1 ? 2131231271 : 2131231270;
            }
        }
        // Same cases reach 0 as in getBackgroundResId: an unknown fragmentId or an index other
        // than 1, 2, 3 and 5.
        return 0;
    }

    /**
     * Returns the primary icon resource ID for a fragment.
     *
     * @param fragmentId the fragment identifier
     * @param index      the item index
     * @return drawable resource ID
     */
    public static int getIconResId(int fragmentId, int index) {
        // Fragment ids 1 and 6 return before the index is read, so any index, even an unknown one,
        // gets 2131230959.
        if (fragmentId == 1 || fragmentId == 6) {
            return 2131230959;
        }
        // Indexes 1, 2 and 8 return the same three values in every branch below; only indexes 3 to
        // 7 differ by fragment, each branch using five consecutive values.
        if (fragmentId == 2) {
            switch (index) {
                case 3:
                    return 2131230960;
                case 4:
                    return 2131230961;
                case 5:
                    return 2131230962;
                case 6:
                    return 2131230963;
                case 7:
                    return 2131230964;
                case 2:
                    return 2131230956;
                case 8:
                    return 2131230957;
                case 1:
                    return 2131230980;
            }
        } else if (fragmentId == 4) {
            switch (index) {
                case 3:
                    return 2131230965;
                case 4:
                    return 2131230966;
                case 5:
                    return 2131230967;
                case 6:
                    return 2131230968;
                case 7:
                    return 2131230969;
                case 2:
                    return 2131230956;
                case 8:
                    return 2131230957;
                case 1:
                    return 2131230980;
            }
        } else if (fragmentId == 3 || fragmentId == 7 || fragmentId == 8) {
            switch (index) {
                case 3:
                    return 2131230970;
                case 4:
                    return 2131230971;
                case 5:
                    return 2131230972;
                case 6:
                    return 2131230973;
                case 7:
                    return 2131230974;
                case 2:
                    return 2131230956;
                case 8:
                    return 2131230957;
                case 1:
                    return 2131230980;
            }
        } else if (fragmentId == 5) {
            switch (index) {
                case 3:
                    return 2131230975;
                case 4:
                    return 2131230976;
                case 5:
                    return 2131230977;
                case 6:
                    return 2131230978;
                case 7:
                    return 2131230979;
                case 2:
                    return 2131230956;
                case 8:
                    return 2131230957;
                case 1:
                    return 2131230980;
            }
        }
        // Unlike the background and selector lookups this fallback is a non-zero id, returned for
        // a fragmentId outside 1 to 8 and for an index outside 1 to 8 in fragments 2, 3, 4, 5, 7
        // and 8.
        return 2131230958;
    }


    /**
     * Same branch shape as getIconResId: fragments 1 and 6 ignore the index, 3, 7 and 8 share a
     * table, indexes 1, 2 and 8 are common to all branches, and 3 to 7 vary in runs of five
     * consecutive values.
     */
    public static  int getStatusIconResId(int fragmentId, int index){
        if (fragmentId == 1 || fragmentId == 6) {
            return 2131231277;
        }
        if (fragmentId == 2) {
            switch (index) {
                case 3:
                    return 2131231278;
                case 4:
                    return 2131231279;
                case 5:
                    return 2131231280;
                case 6:
                    return 2131231281;
                case 7:
                    return 2131231282;
                case 2:
                    return 2131231275;
                case 8:
                    return 2131231276;
                case 1:
                    return 2131231298;
            }
        }
        else if (fragmentId == 4) {
            switch (index) {
                case 3:
                    return 2131231283;
                case 4:
                    return 2131231284;
                case 5:
                    return 2131231285;
                case 6:
                    return 2131231286;
                case 7:
                    return 2131231287;
                case 2:
                    return 2131231275;
                case 8:
                    return 2131231276;
                case 1:
                    return 2131231298;
            }
        }
        else if (fragmentId == 3 || fragmentId == 7 || fragmentId == 8) {
            switch (index) {
                case 3:
                    return 2131231288;
                case 4:
                    return 2131231289;
                case 5:
                    return 2131231290;
                case 6:
                    return 2131231291;
                case 7:
                    return 2131231292;
                case 2:
                    return 2131231275;
                case 8:
                    return 2131231276;
                case 1:
                    return 2131231298;
            }
        }
        else if (fragmentId == 5) {
            switch (index) {
                case 3:
                    return 2131231293;
                case 4:
                    return 2131231294;
                case 5:
                    return 2131231295;
                case 6:
                    return 2131231296;
                case 7:
                    return 2131231297;
                case 2:
                    return 2131231275;
                case 8:
                    return 2131231276;
                case 1:
                    return 2131231298;
            }
        }
        // The fallback is 2131230958, the same id getIconResId falls back to, not a value from
        // this method's own table.
        return  2131230958;
    }

    /**
     * Returns the numeric index associated with a given view ID.
     *
     * @param viewId the view ID
     * @return index corresponding to the view, or -1 if not recognized
     */
    public static int getViewIndex(int viewId) {
        // Each listed view id maps to one index from 1 to 30 or to 99. Two pairs of ids share an
        // index: 2131362165 and 2131362185 both give 8, and 2131362186 and 2131362231 both give
        // 17.
        switch (viewId){
            case 2131362162:
                return 20;
            case 2131362163:
                return 4;
            case 2131362165:
            case 2131362185:
                return 8;
            case 2131362174:
                return 29;
            case 2131362175:
                return 28;
            case 2131362176:
                return 27;
            case 2131362179:
                return 1;
            case 2131362180:
                return 3;
            case 2131362181:
                return 2;
            case 2131362186:
            case 2131362231:
                return 17;
            case 2131362187:
                return 30;
            case 2131362204:
                return 5;
            case 2131362206:
                return 22;
            case 2131362207:
                return 6;
            case 2131362208:
                return 7;
            case 2131362209:
                return 9;
            case 2131362210:
                return 21;
            case 2131362218:
                return 11;
            case 2131362219:
                return 12;
            case 2131362220:
                return 24;
            case 2131362221:
                return 25;
            case 2131362223:
                return 26;
            case 2131362224:
                return 13;
            case 2131362230:
                // 99 is the only result outside 1 to 30; getLayoutResId has a matching case 99.
                return 99;
            case 2131362232:
                return 23;
            case 2131362235:
                return 19;
            case 2131362240:
                return 18;
            case 2131362250:
                return 15;
            case 2131362251:
                return 16;
            case 2131362252:
                return 14;
            case 2131362255:
                return 10;
        }
        // Any unlisted view id gives -1, which getLayoutResId has no case for, so it returns its
        // fallback.
        return -1;
    }

    /**
     * Returns the layout resource ID for a fragment layout mode.
     *
     * @param layoutMode the active layout mode
     * @return layout resource ID
     */
    public static int getLayoutResId(int layoutMode) {
        // Keys 1 to 30 and 99 each have their own layout id, which is every index getViewIndex can
        // return. Example: getViewIndex(2131362230) gives 99, and 99 here gives 2131558452.
        switch (layoutMode) {
            case 99:
                return 2131558452;
            case 1:
                return 2131558437;
            case 2:
                return 2131558439;
            case 3:
                return 2131558438;
            case 4:
                return 2131558432;
            case 5:
                return 2131558440;
            case 6:
                return 2131558442;
            case 7:
                return 2131558443;
            case 8:
                return 2131558433;
            case 9:
                return 2131558444;
            case 10:
                return 2131558462;
            case 11:
                return 2131558446;
            case 12:
                return 2131558447;
            case 13:
                return 2131558451;
            case 14:
                return 2131558461;
            case 15:
                return 2131558459;
            case 16:
                return 2131558460;
            case 17:
                return 2131558453;
            case 18:
                return 2131558456;
            case 19:
                return 2131558455;
            case 20:
                return 2131558431;
            case 21:
                return 2131558445;
            case 22:
                return 2131558441;
            case 23:
                return 2131558454;
            case 24:
                return 2131558448;
            case 25:
                return 2131558449;
            case 26:
                return 2131558450;
            case 27:
                return 2131558436;
            case 28:
                return 2131558435;
            case 29:
                return 2131558434;
            case 30:
                return 2131558457;
        }
        // Any other mode, including 0 and the -1 from getViewIndex, gets 2131558484 rather than an
        // error.
        return 2131558484;
    }

    /**
     * Returns the resolved color integer for a semantic color key.
     *
     * @param context the context used to resolve the color
     * @param colorKey semantic color identifier
     * @return resolved color value
     * @throws InvalidParameterException if the key is not 0 to 3
     */
    public static int resolveColor(Context context, int colorKey) {
        // ContextCompat.getColor resolves the resource through the given context, so on API 23 and
        // later a themed color follows that context's theme.
        switch (colorKey){
            case 0:
                return ContextCompat.getColor(context, 2131100470);
            case 1:
                return ContextCompat.getColor(context, 2131099694);
            case 2:
                return ContextCompat.getColor(context, 2131100514);
            case 3:
                return ContextCompat.getColor(context, 2131099693);
            default:
                // Keys outside 0 to 3 throw InvalidParameterException, an unchecked exception from
                // java.security, so the compiler does not force callers to catch it.
                throw new InvalidParameterException("Color not allowed");

        }
    }

    /**
     * Scales a base size by a scaling factor key.
     *
     * @param base the base size in pixels
     * @param scaleKey the scaling factor identifier
     * @return scaled size value
     */
    public static float getStrokeWidth(int base, int scaleKey) {
        // Key 0 and any unknown key leave base unchanged rather than throwing; the int base is
        // widened to float before scaling. Example: base 10 gives 10, 16 and 20 for keys 0, 1 and
        // 2.
        switch(scaleKey){
            case 0:
                return base;
            case 1:
                return base *1.6f;
            case 2:
                return  base * 2.0f;
            default:
                return base;
        }
    }

    /**
     * Keys 0 to 3 each return a distinct id; any other layoutMode throws with the same message
     * text resolveColor uses, so the message alone does not show which lookup failed.
     */
    public static int getBadgeResId(int layoutMode){
        switch(layoutMode){
            case 0:
                return 2131231336;
            case 1:
                return 2131231314;
            case 2:
                return 2131231338;
            case 3:
                return 2131231313;
            default:
                throw new InvalidParameterException("Color not allowed");
        }


    }

    /**
     * Only 1 and 2 have their own id; 0, 3 and any other value share 2131231332 with no exception,
     * while getBadgeResId gives 0 and 3 their own ids.
     */
    public static int getTintResId(int layoutMode){
        switch(layoutMode){
            case 1:
                return 2131231333;
            case 2:
                return 2131231334;
            default:
                return 2131231332;
        }


    }

    /**
     * gridIndex 0 selects the first table, and any other value, negatives included, selects the
     * second. In each table, teamTiming 0 and 1 accept layoutMode 0, 1 and 3, while teamTiming 2
     * and 4 accept only 0 and 1; teamTiming 3 and other values go straight to the fallback. Each
     * value in the second table, fallback included, is exactly 1 above the first table's value for
     * the same teamTiming and layoutMode.
     */
    public static int getGridResId(int gridIndex, int layoutMode, int teamTiming) {
        if (gridIndex == 0) {

            switch (teamTiming) {
                case 0:
                    switch (layoutMode) {
                        case 0:
                            return 2131231320;
                        case 1:
                            return 2131231328;
                        case 3:
                            return 2131231097;
                    }
                    // The break leaves the outer switch when layoutMode has no case, so control
                    // reaches the gridIndex 0 fallback.
                    break;
                case 1:
                    switch (layoutMode) {
                        case 0:
                            return 2131231316;
                        case 1:
                            return 2131231324;
                        case 3:
                            return 2131231095;
                    }
                    break;
                case 2:
                    switch (layoutMode) {
                        case 0:
                            return 2131231322;
                        case 1:
                            return 2131231330;
                    }
                    // Example: teamTiming 2 with layoutMode 3 has no case above, breaks out here
                    // and returns 2131231091.
                    break;
                case 4:
                    switch (layoutMode) {
                        case 0:
                            return 2131231318;
                        case 1:
                            return 2131231326;
                    }
                    break;
            }
            // Fallback for gridIndex 0, reached for an unlisted teamTiming or for an unlisted
            // layoutMode under a listed one.
            return 2131231091;
        }

        // Reached for every gridIndex other than 0 and mirrors the table above case for case.
        // Example: teamTiming 1, layoutMode 3 gives 2131231096 here and 2131231095 above.
        switch (teamTiming) {
            case 0:
                switch (layoutMode) {
                    case 0:
                        return 2131231321;
                    case 1:
                        return 2131231329;
                    case 3:
                        return 2131231098;
                }
                break;
            case 1:
                switch (layoutMode) {
                    case 0:
                        return 2131231317;
                    case 1:
                        return 2131231325;
                    case 3:
                        return 2131231096;
                }
                break;
            case 2:
                switch (layoutMode) {
                    case 0:
                        return 2131231323;
                    case 1:
                        return 2131231331;
                }
                break;
            case 4:
                switch (layoutMode) {
                    case 0:
                        return 2131231319;
                    case 1:
                        return 2131231327;
                }
                break;
        }
        // Fallback for the non-zero gridIndex table, 1 above the gridIndex 0 fallback.
        return 2131231092;
    }
}
