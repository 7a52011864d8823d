/*
 * Groups integer Android resource IDs into nested classes by kind, and StyleableIds adds attribute
 * arrays and small position values. Each ID follows the 0xPPTTEEEE layout: 0x7f is the app
 * package, the next byte is shared by every ID in one nested class, and the low half is the entry
 * number. No field is final, so values are read at runtime instead of being inlined, can't serve
 * as switch case labels, and can be reassigned by any code.
 */
package app.res;

/**
 * 承载资源 ID 合约的聚合类。
 */
public final class ResourceIds {

    /**
     * All values share the 0x7f03 prefix, and most reappear inside StyleableIds arrays: attrA is
     * the fourth entry of styleableArrayA, and attrC through attrH are the first six entries of
     * styleableArrayG.
     */
    public static final class AttrIds {
        public static int attrA = 0x7f03002e;

        /**
         * Equals position 5 of styleableArrayO, right after that array's five decimal entries.
         */
        public static int attrB = 0x7f03021e;

        public static int attrC = 0x7f030220;

        public static int attrD = 0x7f030221;

        public static int attrE = 0x7f030222;

        public static int attrF = 0x7f030223;

        public static int attrG = 0x7f030224;

        public static int attrH = 0x7f030225;

        /**
         * attrI, attrJ and attrK are consecutive IDs and fill positions 6 to 8 of styleableArrayO.
         * The value between attrH and attrI, 0x7f030226, has no field here and appears only as the
         * last entry of styleableArrayG.
         */
        public static int attrI = 0x7f030227;

        public static int attrJ = 0x7f030228;

        public static int attrK = 0x7f030229;

        /**
         * The sole entry of styleableArrayP.
         */
        public static int attrL = 0x7f0304d3;

        /**
         * Equals the last entry, position 9, of styleableArrayO.
         */
        public static int attrM = 0x7f030586;

    }

    /**
     * Entry numbers are not contiguous (0x34c, 0x34d, then 0x35b, 0x35d), so one ID can't be
     * derived from another by adding an offset.
     */
    public static final class ColorIds {
        public static int colorA = 0x7f05034c;

        public static int colorB = 0x7f05034d;

        public static int colorC = 0x7f05035b;

        public static int colorD = 0x7f05035d;

    }

    /**
     * Two consecutive runs: dimenA to dimenG cover 0x7f06005b through 0x7f060061, and dimenH to
     * dimenN cover 0x7f06036f through 0x7f060375. From dimenO on, entries skip values (0x377, then
     * 0x37c).
     */
    public static final class DimenIds {
        public static int dimenA = 0x7f06005b;

        public static int dimenB = 0x7f06005c;

        public static int dimenC = 0x7f06005d;

        public static int dimenD = 0x7f06005e;

        public static int dimenE = 0x7f06005f;

        public static int dimenF = 0x7f060060;

        public static int dimenG = 0x7f060061;

        public static int dimenH = 0x7f06036f;

        public static int dimenI = 0x7f060370;

        public static int dimenJ = 0x7f060371;

        public static int dimenK = 0x7f060372;

        public static int dimenL = 0x7f060373;

        public static int dimenM = 0x7f060374;

        public static int dimenN = 0x7f060375;

        public static int dimenO = 0x7f060377;

        public static int dimenP = 0x7f06037c;

        public static int dimenQ = 0x7f06037d;

        public static int dimenR = 0x7f06037f;

        public static int dimenS = 0x7f060380;

        public static int dimenT = 0x7f060381;

        public static int dimenU = 0x7f060382;

        public static int dimenV = 0x7f060383;

    }

    /**
     * Twelve consecutive IDs in declaration order, 0x7f070160 to 0x7f07016b, so drawableA + 11
     * equals drawableL.
     */
    public static final class DrawableIds {
        public static int drawableA = 0x7f070160;

        public static int drawableB = 0x7f070161;

        public static int drawableC = 0x7f070162;

        public static int drawableD = 0x7f070163;

        public static int drawableE = 0x7f070164;

        public static int drawableF = 0x7f070165;

        public static int drawableG = 0x7f070166;

        public static int drawableH = 0x7f070167;

        public static int drawableI = 0x7f070168;

        public static int drawableJ = 0x7f070169;

        public static int drawableK = 0x7f07016a;

        public static int drawableL = 0x7f07016b;

    }

    /**
     * Name order differs from value order: viewLowerA to viewLowerZ are the consecutive values
     * 0x7f09001f to 0x7f090038. viewA to viewG continue that run up to 0x7f09003f, and from viewH
     * on the values have gaps.
     */
    public static final class ViewIds {
        public static int viewA = 0x7f090039;

        public static int viewB = 0x7f09003a;

        public static int viewC = 0x7f09003b;

        public static int viewD = 0x7f09003c;

        public static int viewE = 0x7f09003d;

        public static int viewF = 0x7f09003e;

        public static int viewG = 0x7f09003f;

        public static int viewH = 0x7f09004d;

        public static int viewI = 0x7f09004f;

        public static int viewJ = 0x7f090050;

        public static int viewK = 0x7f090056;

        public static int viewL = 0x7f090057;

        public static int viewM = 0x7f090084;

        public static int viewN = 0x7f090095;

        public static int viewO = 0x7f0900d9;

        public static int viewP = 0x7f09012a;

        public static int viewQ = 0x7f090170;

        public static int viewR = 0x7f090194;

        public static int viewS = 0x7f090195;

        public static int viewT = 0x7f0901a4;

        public static int viewU = 0x7f0901a8;

        public static int viewV = 0x7f0901ca;

        public static int viewW = 0x7f0901cc;

        public static int viewX = 0x7f09023c;

        public static int viewY = 0x7f09023e;

        public static int viewZ = 0x7f09023f;

        public static int viewLowerA = 0x7f09001f;

        /**
         * The names ending in 0 form a separate, higher set that starts at 0x7f090240, one past
         * viewZ (0x7f09023f), with gaps from viewLowerB0 on.
         */
        public static int viewLowerA0 = 0x7f090240;

        public static int viewLowerB = 0x7f090020;

        public static int viewLowerB0 = 0x7f090297;

        public static int viewLowerC = 0x7f090021;

        public static int viewLowerC0 = 0x7f090298;

        public static int viewLowerD = 0x7f090022;

        public static int viewLowerD0 = 0x7f090309;

        public static int viewLowerE = 0x7f090023;

        public static int viewLowerE0 = 0x7f09030a;

        public static int viewLowerF = 0x7f090024;

        public static int viewLowerF0 = 0x7f09030b;

        public static int viewLowerG = 0x7f090025;

        public static int viewLowerG0 = 0x7f09030c;

        public static int viewLowerH = 0x7f090026;

        public static int viewLowerH0 = 0x7f090310;

        public static int viewLowerI = 0x7f090027;

        public static int viewLowerI0 = 0x7f090312;

        public static int viewLowerJ = 0x7f090028;

        public static int viewLowerJ0 = 0x7f090313;

        public static int viewLowerK = 0x7f090029;

        public static int viewLowerK0 = 0x7f090314;

        public static int viewLowerL = 0x7f09002a;

        public static int viewLowerL0 = 0x7f090316;

        public static int viewLowerM = 0x7f09002b;

        public static int viewLowerM0 = 0x7f090318;

        public static int viewLowerN = 0x7f09002c;

        public static int viewLowerN0 = 0x7f090328;

        public static int viewLowerO = 0x7f09002d;

        public static int viewLowerO0 = 0x7f09032c;

        public static int viewLowerP = 0x7f09002e;

        public static int viewLowerQ = 0x7f09002f;

        public static int viewLowerR = 0x7f090030;

        public static int viewLowerS = 0x7f090031;

        public static int viewLowerT = 0x7f090032;

        public static int viewLowerU = 0x7f090033;

        public static int viewLowerV = 0x7f090034;

        public static int viewLowerW = 0x7f090035;

        public static int viewLowerX = 0x7f090036;

        public static int viewLowerY = 0x7f090037;

        public static int viewLowerZ = 0x7f090038;

    }

    public static final class IntegerIds {
        public static int integerA = 0x7f0a0045;

    }

    /**
     * Adjacent pairs sit among gaps in the 0x7f0c range: layoutB/layoutC (0xb3, 0xb4),
     * layoutD/layoutE (0xbb, 0xbc) and layoutF/layoutG (0xc0, 0xc1).
     */
    public static final class LayoutIds {
        public static int layoutA = 0x7f0c004f;

        public static int layoutB = 0x7f0c00b3;

        public static int layoutC = 0x7f0c00b4;

        public static int layoutD = 0x7f0c00bb;

        public static int layoutE = 0x7f0c00bc;

        public static int layoutF = 0x7f0c00c0;

        public static int layoutG = 0x7f0c00c1;

    }

    /**
     * Two clusters: styleA to styleE lie between 0x7f1201cb and 0x7f1201d3 with gaps, and styleF
     * and styleG are adjacent at 0x7f12033a and 0x7f12033b.
     */
    public static final class StyleIds {
        public static int styleA = 0x7f1201cb;

        public static int styleB = 0x7f1201cc;

        public static int styleC = 0x7f1201ce;

        public static int styleD = 0x7f1201d1;

        public static int styleE = 0x7f1201d3;

        public static int styleF = 0x7f12033a;

        public static int styleG = 0x7f12033b;

    }

    /**
     * Holds int[] arrays and small int values from 0 to 11; the arrays' hex entries match AttrIds
     * values and their decimal entries lie below the 0x7f range. The ints repeat: styleableB and
     * styleableO are both 1, and six fields, from styleableN to styleableLowerP, are 0, so they
     * can't act as unique keys.
     */
    public static final class StyleableIds {
        public static int styleableB = 0x0001;

        public static int styleableC = 0x0002;

        public static int styleableD = 0x0003;

        public static int styleableE = 0x0004;

        public static int styleableF = 0x0005;

        public static int styleableG = 0x0006;

        public static int styleableH = 0x0007;

        public static int styleableI = 0x0008;

        public static int styleableJ = 0x0009;

        public static int styleableK = 0x000a;

        public static int styleableL = 0x000b;

        public static int styleableN = 0x0000;

        public static int styleableO = 0x0001;

        public static int styleableQ = 0x0000;

        /**
         * Length 5: three decimal values, then attrA and 0x7f030287, which no AttrIds field
         * carries; a position read from it must be 0 to 4.
         */
        public static int[] styleableArrayA = {
            16843173, 16843551, 16844359, 0x7f03002e, 0x7f030287
        };

        public static int styleableA = 0;

        /**
         * Seven consecutive IDs, so position p from 0 to 6 holds 0x7f030220 + p; for example p = 3
         * gives 0x7f030223, the value of attrF.
         */
        public static int[] styleableArrayG = {
            0x7f030220, 0x7f030221, 0x7f030222, 0x7f030223, 0x7f030224, 0x7f030225, 0x7f030226
        };

        /**
         * Length 10: five decimal values, then attrB, attrI, attrJ, attrK and attrM in that order,
         * so attrM sits at position 9.
         */
        public static int[] styleableArrayO = {
            16844082, 16844083, 16844095, 16844143, 16844144, 0x7f03021e, 0x7f030227, 0x7f030228, 0x7f030229, 0x7f030586
        };

        public static int styleableLowerB = 0;

        /**
         * The longest array, with twelve decimal entries and no 0x7f ID; its positions 0 to 11
         * span the same range as styleableA together with styleableB through styleableL.
         */
        public static int[] styleableArrayZ = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };

        public static int styleableLowerC = 0x0001;

        public static int styleableLowerD = 0x0002;

        public static int styleableLowerE = 0x0003;

        public static int styleableLowerF = 0x0004;

        public static int styleableLowerH = 0x0000;

        /**
         * Two entries, so only positions 0 and 1 are in range.
         */
        public static int[] styleableArrayM = {
            16843173, 16844052
        };

        public static int styleableLowerI = 0x0001;

        public static int styleableLowerJ = 0x0002;

        public static int styleableLowerK = 0x0003;

        public static int styleableLowerL = 0x0004;

        public static int styleableLowerM = 0x0005;

        public static int styleableLowerN = 0x0006;

        public static int styleableLowerP = 0x0000;

        /**
         * A single entry, attrL, so 0 is its only valid position.
         */
        public static int[] styleableArrayP = {
            0x7f0304d3
        };

        public static int styleableLowerQ = 0x0001;

        public static int styleableLowerR = 0x0002;

        public static int styleableLowerS = 0x0003;

        public static int styleableLowerT = 0x0004;

        public static int styleableLowerU = 0x0005;

        public static int styleableLowerV = 0x0006;

        public static int styleableLowerW = 0x0007;

        public static int styleableLowerX = 0x0008;

        public static int styleableLowerY = 0x0009;

    }

    public static final class StringIds {
        public static int stringA = 0x7f1101a6;

    }
}
