/*
 * Holds resource identifiers as public static int fields and int arrays, spread over nested
 * classes that callers read directly; there are no methods and no logic. Fields come in two forms:
 * hex literals whose names repeat their own value, and named fields copied from R when their
 * nested class is first initialised. None is final, so any code may reassign a field, and every
 * later reader in the process then sees the new value. In StyleableIds, each attribute-set array
 * comes with index fields that must equal the positions of their attributes in that array.
 */
package app.resources;

// Resource identifiers, grouped by resource type.
public final class AppResources {
	/**
	 * Holds three animation ids as literals. No field in this file is final, so none is a
	 * compile-time constant. None can be a case label in a switch or an annotation value, and the
	 * compiler will not inline them into callers. Every read loads the current value at run time.
	 * That is also why an assignment anywhere in the process changes what all later readers get.
	 */
	public static final class AnimIds
	{
		/**
		 * The field name repeats its own hex value, here 0x7f01000c. Nothing checks that the two
		 * agree, so changing the literal needs a matching rename, or the name will point at a
		 * number the field no longer holds. Literal fields do not read R, so their values stay
		 * exactly as written here.
		 */
		public static int anim_7f01000c=0x7f01000c;
		public static int anim_7f01002d=0x7f01002d;
		public static int anim_7f01002e=0x7f01002e;
	}
	/**
	 * Lists 35 attribute ids, and each value appears again in exactly one of the two arrays in
	 * StyleableIds: ten in styleable_7f030049 and the other twenty-five in styleable_7f030396.
	 * Those arrays repeat the numbers as literals; they do not read these fields. Editing a value
	 * here therefore leaves the array untouched, and the array and its index fields must be
	 * changed by hand to match.
	 */
	public static final class AttrIds
	{
		/**
		 * Values rise in order but are not dense. After 0x7f0300f4 the next value is 0x7f030396,
		 * so any attribute id between those two is simply not defined in this class.
		 */
		public static int attr_7f030049=0x7f030049;
		/**
		 * This value and the one after it sit at positions 1 and 2 of styleable_7f030049. The
		 * array's index fields styleable_7f030049_attr_7f0300f3 and _attr_7f0300f4 hold exactly
		 * those two numbers.
		 */
		public static int attr_7f0300f3=0x7f0300f3;
		public static int attr_7f0300f4=0x7f0300f4;
		/**
		 * The 25 fields from 0x7f030396 to 0x7f0303ae form an unbroken run and appear in the same
		 * order as the elements of styleable_7f030396. A value's position in that array is the
		 * value minus 0x7f030396: for 0x7f03039a that gives 4, which is what
		 * styleable_7f030396_attr_7f03039a holds.
		 */
		public static int attr_7f030396=0x7f030396;
		public static int attr_7f030397=0x7f030397;
		public static int attr_7f030398=0x7f030398;
		public static int attr_7f030399=0x7f030399;
		public static int attr_7f03039a=0x7f03039a;
		public static int attr_7f03039b=0x7f03039b;
		public static int attr_7f03039c=0x7f03039c;
		public static int attr_7f03039d=0x7f03039d;
		public static int attr_7f03039e=0x7f03039e;
		public static int attr_7f03039f=0x7f03039f;
		public static int attr_7f0303a0=0x7f0303a0;
		public static int attr_7f0303a1=0x7f0303a1;
		public static int attr_7f0303a2=0x7f0303a2;
		public static int attr_7f0303a3=0x7f0303a3;
		public static int attr_7f0303a4=0x7f0303a4;
		public static int attr_7f0303a5=0x7f0303a5;
		public static int attr_7f0303a6=0x7f0303a6;
		public static int attr_7f0303a7=0x7f0303a7;
		public static int attr_7f0303a8=0x7f0303a8;
		public static int attr_7f0303a9=0x7f0303a9;
		public static int attr_7f0303aa=0x7f0303aa;
		public static int attr_7f0303ab=0x7f0303ab;
		public static int attr_7f0303ac=0x7f0303ac;
		public static int attr_7f0303ad=0x7f0303ad;
		public static int attr_7f0303ae=0x7f0303ae;
		/**
		 * The six fields 0x7f0303de to 0x7f0303e3 fill positions 3 to 8 of styleable_7f030049.
		 * Positions 0 to 2 go to the three lower values 0x7f030049, 0x7f0300f3 and 0x7f0300f4, so
		 * inserting an attribute into that set would shift these six by one.
		 */
		public static int attr_7f0303de=0x7f0303de;
		public static int attr_7f0303df=0x7f0303df;
		public static int attr_7f0303e0=0x7f0303e0;
		public static int attr_7f0303e1=0x7f0303e1;
		public static int attr_7f0303e2=0x7f0303e2;
		public static int attr_7f0303e3=0x7f0303e3;
		/**
		 * The highest attribute value here. It is the last element of styleable_7f030049, at
		 * position 9, and its index field there is 0x00000009.
		 */
		public static int attr_7f0304ae=0x7f0304ae;
	}
	/**
	 * Colour ids: a run of literals, then five fields copied from R.color. After a single
	 * 0x7f050028, the literals climb by one from 0x7f050039 to 0x7f0500a9, 113 values with no
	 * hole. They then jump to scattered values such as 0x7f0500da and 0x7f050358. Code that walks
	 * a numeric range would land on undefined values; nothing here holds 0x7f0500aa, for example.
	 */
	public static final class ColorIds
	{
		public static int color_7f050028=0x7f050028;
		public static int color_7f050039=0x7f050039;
		public static int color_7f05003a=0x7f05003a;
		public static int color_7f05003b=0x7f05003b;
		public static int color_7f05003c=0x7f05003c;
		public static int color_7f05003d=0x7f05003d;
		public static int color_7f05003e=0x7f05003e;
		public static int color_7f05003f=0x7f05003f;
		public static int color_7f050040=0x7f050040;
		public static int color_7f050041=0x7f050041;
		public static int color_7f050042=0x7f050042;
		public static int color_7f050043=0x7f050043;
		public static int color_7f050044=0x7f050044;
		public static int color_7f050045=0x7f050045;
		public static int color_7f050046=0x7f050046;
		public static int color_7f050047=0x7f050047;
		public static int color_7f050048=0x7f050048;
		public static int color_7f050049=0x7f050049;
		public static int color_7f05004a=0x7f05004a;
		public static int color_7f05004b=0x7f05004b;
		public static int color_7f05004c=0x7f05004c;
		public static int color_7f05004d=0x7f05004d;
		public static int color_7f05004e=0x7f05004e;
		public static int color_7f05004f=0x7f05004f;
		public static int color_7f050050=0x7f050050;
		public static int color_7f050051=0x7f050051;
		public static int color_7f050052=0x7f050052;
		public static int color_7f050053=0x7f050053;
		public static int color_7f050054=0x7f050054;
		public static int color_7f050055=0x7f050055;
		public static int color_7f050056=0x7f050056;
		public static int color_7f050057=0x7f050057;
		public static int color_7f050058=0x7f050058;
		public static int color_7f050059=0x7f050059;
		public static int color_7f05005a=0x7f05005a;
		public static int color_7f05005b=0x7f05005b;
		public static int color_7f05005c=0x7f05005c;
		public static int color_7f05005d=0x7f05005d;
		public static int color_7f05005e=0x7f05005e;
		public static int color_7f05005f=0x7f05005f;
		public static int color_7f050060=0x7f050060;
		public static int color_7f050061=0x7f050061;
		public static int color_7f050062=0x7f050062;
		public static int color_7f050063=0x7f050063;
		public static int color_7f050064=0x7f050064;
		public static int color_7f050065=0x7f050065;
		public static int color_7f050066=0x7f050066;
		public static int color_7f050067=0x7f050067;
		public static int color_7f050068=0x7f050068;
		public static int color_7f050069=0x7f050069;
		public static int color_7f05006a=0x7f05006a;
		public static int color_7f05006b=0x7f05006b;
		public static int color_7f05006c=0x7f05006c;
		public static int color_7f05006d=0x7f05006d;
		public static int color_7f05006e=0x7f05006e;
		public static int color_7f05006f=0x7f05006f;
		public static int color_7f050070=0x7f050070;
		public static int color_7f050071=0x7f050071;
		public static int color_7f050072=0x7f050072;
		public static int color_7f050073=0x7f050073;
		public static int color_7f050074=0x7f050074;
		public static int color_7f050075=0x7f050075;
		public static int color_7f050076=0x7f050076;
		public static int color_7f050077=0x7f050077;
		public static int color_7f050078=0x7f050078;
		public static int color_7f050079=0x7f050079;
		public static int color_7f05007a=0x7f05007a;
		public static int color_7f05007b=0x7f05007b;
		public static int color_7f05007c=0x7f05007c;
		public static int color_7f05007d=0x7f05007d;
		public static int color_7f05007e=0x7f05007e;
		public static int color_7f05007f=0x7f05007f;
		public static int color_7f050080=0x7f050080;
		public static int color_7f050081=0x7f050081;
		public static int color_7f050082=0x7f050082;
		public static int color_7f050083=0x7f050083;
		public static int color_7f050084=0x7f050084;
		public static int color_7f050085=0x7f050085;
		public static int color_7f050086=0x7f050086;
		public static int color_7f050087=0x7f050087;
		public static int color_7f050088=0x7f050088;
		public static int color_7f050089=0x7f050089;
		public static int color_7f05008a=0x7f05008a;
		public static int color_7f05008b=0x7f05008b;
		public static int color_7f05008c=0x7f05008c;
		public static int color_7f05008d=0x7f05008d;
		public static int color_7f05008e=0x7f05008e;
		public static int color_7f05008f=0x7f05008f;
		public static int color_7f050090=0x7f050090;
		public static int color_7f050091=0x7f050091;
		public static int color_7f050092=0x7f050092;
		public static int color_7f050093=0x7f050093;
		public static int color_7f050094=0x7f050094;
		public static int color_7f050095=0x7f050095;
		public static int color_7f050096=0x7f050096;
		public static int color_7f050097=0x7f050097;
		public static int color_7f050098=0x7f050098;
		public static int color_7f050099=0x7f050099;
		public static int color_7f05009a=0x7f05009a;
		public static int color_7f05009b=0x7f05009b;
		public static int color_7f05009c=0x7f05009c;
		public static int color_7f05009d=0x7f05009d;
		public static int color_7f05009e=0x7f05009e;
		public static int color_7f05009f=0x7f05009f;
		public static int color_7f0500a0=0x7f0500a0;
		public static int color_7f0500a1=0x7f0500a1;
		public static int color_7f0500a2=0x7f0500a2;
		public static int color_7f0500a3=0x7f0500a3;
		public static int color_7f0500a4=0x7f0500a4;
		public static int color_7f0500a5=0x7f0500a5;
		public static int color_7f0500a6=0x7f0500a6;
		public static int color_7f0500a7=0x7f0500a7;
		public static int color_7f0500a8=0x7f0500a8;
		public static int color_7f0500a9=0x7f0500a9;
		/**
		 * The run that ended at 0x7f0500a9 resumes only here at 0x7f0500da. The last values come
		 * in small clusters: 0x7f050358, 0x7f050359, 0x7f050360, 0x7f050369, then 0x7f050372 to
		 * 0x7f05037e.
		 */
		public static int color_7f0500da=0x7f0500da;
		public static int color_7f0500db=0x7f0500db;
		public static int color_7f050358=0x7f050358;
		public static int color_7f050359=0x7f050359;
		public static int color_7f050360=0x7f050360;
		public static int color_7f050369=0x7f050369;
		public static int color_7f050372=0x7f050372;
		public static int color_7f050373=0x7f050373;
		public static int color_7f050374=0x7f050374;
		public static int color_7f050375=0x7f050375;
		public static int color_7f050376=0x7f050376;
		public static int color_7f050377=0x7f050377;
		public static int color_7f050378=0x7f050378;
		public static int color_7f050379=0x7f050379;
		public static int color_7f05037a=0x7f05037a;
		public static int color_7f05037b=0x7f05037b;
		public static int color_7f05037c=0x7f05037c;
		public static int color_7f05037d=0x7f05037d;
		public static int color_7f05037e=0x7f05037e;

		// Names the code reads, set from R.
		public static int bar_background = R.color.bar_background;
		/**
		 * Reads the same R entry as Colors.popupBackground further down. The two are separate
		 * static fields, each assigned once when its own nested class initialises. They start
		 * equal, but an assignment to one never reaches the other, so code that reads both names
		 * must keep them in step.
		 */
		public static int popupBackground = R.color.popupBackground;
		public static int popup_color = R.color.popup_color;
		public static int systemBarColor = R.color.systemBarColor;
		/**
		 * Fields that copy from R get their values when ColorIds is first initialised. Under
		 * Java's rules that happens on the first access to one of its static fields, not when
		 * AppResources itself loads. Initialisers run top to bottom, so the literals above are set
		 * before this block.
		 */
		public static int upgradePopupColor = R.color.upgradePopupColor;
	}
	/**
	 * Dimension ids: literals first, then a block whose fields read R.drawable rather than a
	 * dimension table. backIcon, defaultAvatar and the rest therefore hold whatever R.drawable
	 * holds under those names. Moving one of those fields into DrawableIds would change its
	 * qualified name, and every reader written as DimenIds.backIcon would stop compiling.
	 */
	public static final class DimenIds
	{
		/**
		 * There are three literal runs. The first is 0x7f060054, 0x7f060055 and 0x7f060062 to
		 * 0x7f060064. The second is 0x7f060099 through 0x7f0600f9, 97 values with no gap. The
		 * third is 0x7f060384 through 0x7f06039e, 27 values.
		 */
		public static int dimen_7f060054=0x7f060054;
		public static int dimen_7f060055=0x7f060055;
		public static int dimen_7f060062=0x7f060062;
		public static int dimen_7f060063=0x7f060063;
		public static int dimen_7f060064=0x7f060064;
		public static int dimen_7f060099=0x7f060099;
		public static int dimen_7f06009a=0x7f06009a;
		public static int dimen_7f06009b=0x7f06009b;
		public static int dimen_7f06009c=0x7f06009c;
		public static int dimen_7f06009d=0x7f06009d;
		public static int dimen_7f06009e=0x7f06009e;
		public static int dimen_7f06009f=0x7f06009f;
		public static int dimen_7f0600a0=0x7f0600a0;
		public static int dimen_7f0600a1=0x7f0600a1;
		public static int dimen_7f0600a2=0x7f0600a2;
		public static int dimen_7f0600a3=0x7f0600a3;
		public static int dimen_7f0600a4=0x7f0600a4;
		public static int dimen_7f0600a5=0x7f0600a5;
		public static int dimen_7f0600a6=0x7f0600a6;
		public static int dimen_7f0600a7=0x7f0600a7;
		public static int dimen_7f0600a8=0x7f0600a8;
		public static int dimen_7f0600a9=0x7f0600a9;
		public static int dimen_7f0600aa=0x7f0600aa;
		public static int dimen_7f0600ab=0x7f0600ab;
		public static int dimen_7f0600ac=0x7f0600ac;
		public static int dimen_7f0600ad=0x7f0600ad;
		public static int dimen_7f0600ae=0x7f0600ae;
		public static int dimen_7f0600af=0x7f0600af;
		public static int dimen_7f0600b0=0x7f0600b0;
		public static int dimen_7f0600b1=0x7f0600b1;
		public static int dimen_7f0600b2=0x7f0600b2;
		public static int dimen_7f0600b3=0x7f0600b3;
		public static int dimen_7f0600b4=0x7f0600b4;
		public static int dimen_7f0600b5=0x7f0600b5;
		public static int dimen_7f0600b6=0x7f0600b6;
		public static int dimen_7f0600b7=0x7f0600b7;
		public static int dimen_7f0600b8=0x7f0600b8;
		public static int dimen_7f0600b9=0x7f0600b9;
		public static int dimen_7f0600ba=0x7f0600ba;
		public static int dimen_7f0600bb=0x7f0600bb;
		public static int dimen_7f0600bc=0x7f0600bc;
		public static int dimen_7f0600bd=0x7f0600bd;
		public static int dimen_7f0600be=0x7f0600be;
		public static int dimen_7f0600bf=0x7f0600bf;
		public static int dimen_7f0600c0=0x7f0600c0;
		public static int dimen_7f0600c1=0x7f0600c1;
		public static int dimen_7f0600c2=0x7f0600c2;
		public static int dimen_7f0600c3=0x7f0600c3;
		public static int dimen_7f0600c4=0x7f0600c4;
		public static int dimen_7f0600c5=0x7f0600c5;
		public static int dimen_7f0600c6=0x7f0600c6;
		public static int dimen_7f0600c7=0x7f0600c7;
		public static int dimen_7f0600c8=0x7f0600c8;
		public static int dimen_7f0600c9=0x7f0600c9;
		public static int dimen_7f0600ca=0x7f0600ca;
		public static int dimen_7f0600cb=0x7f0600cb;
		public static int dimen_7f0600cc=0x7f0600cc;
		public static int dimen_7f0600cd=0x7f0600cd;
		public static int dimen_7f0600ce=0x7f0600ce;
		public static int dimen_7f0600cf=0x7f0600cf;
		public static int dimen_7f0600d0=0x7f0600d0;
		public static int dimen_7f0600d1=0x7f0600d1;
		public static int dimen_7f0600d2=0x7f0600d2;
		public static int dimen_7f0600d3=0x7f0600d3;
		public static int dimen_7f0600d4=0x7f0600d4;
		public static int dimen_7f0600d5=0x7f0600d5;
		public static int dimen_7f0600d6=0x7f0600d6;
		public static int dimen_7f0600d7=0x7f0600d7;
		public static int dimen_7f0600d8=0x7f0600d8;
		public static int dimen_7f0600d9=0x7f0600d9;
		public static int dimen_7f0600da=0x7f0600da;
		public static int dimen_7f0600db=0x7f0600db;
		public static int dimen_7f0600dc=0x7f0600dc;
		public static int dimen_7f0600dd=0x7f0600dd;
		public static int dimen_7f0600de=0x7f0600de;
		public static int dimen_7f0600df=0x7f0600df;
		public static int dimen_7f0600e0=0x7f0600e0;
		public static int dimen_7f0600e1=0x7f0600e1;
		public static int dimen_7f0600e2=0x7f0600e2;
		public static int dimen_7f0600e3=0x7f0600e3;
		public static int dimen_7f0600e4=0x7f0600e4;
		public static int dimen_7f0600e5=0x7f0600e5;
		public static int dimen_7f0600e6=0x7f0600e6;
		public static int dimen_7f0600e7=0x7f0600e7;
		public static int dimen_7f0600e8=0x7f0600e8;
		public static int dimen_7f0600e9=0x7f0600e9;
		public static int dimen_7f0600ea=0x7f0600ea;
		public static int dimen_7f0600eb=0x7f0600eb;
		public static int dimen_7f0600ec=0x7f0600ec;
		public static int dimen_7f0600ed=0x7f0600ed;
		public static int dimen_7f0600ee=0x7f0600ee;
		public static int dimen_7f0600ef=0x7f0600ef;
		public static int dimen_7f0600f0=0x7f0600f0;
		public static int dimen_7f0600f1=0x7f0600f1;
		public static int dimen_7f0600f2=0x7f0600f2;
		public static int dimen_7f0600f3=0x7f0600f3;
		public static int dimen_7f0600f4=0x7f0600f4;
		public static int dimen_7f0600f5=0x7f0600f5;
		public static int dimen_7f0600f6=0x7f0600f6;
		public static int dimen_7f0600f7=0x7f0600f7;
		public static int dimen_7f0600f8=0x7f0600f8;
		public static int dimen_7f0600f9=0x7f0600f9;
		/**
		 * The third run starts here. Nothing between 0x7f0600f9 and 0x7f060384 is defined in this
		 * class.
		 */
		public static int dimen_7f060384=0x7f060384;
		public static int dimen_7f060385=0x7f060385;
		public static int dimen_7f060386=0x7f060386;
		public static int dimen_7f060387=0x7f060387;
		public static int dimen_7f060388=0x7f060388;
		public static int dimen_7f060389=0x7f060389;
		public static int dimen_7f06038a=0x7f06038a;
		public static int dimen_7f06038b=0x7f06038b;
		public static int dimen_7f06038c=0x7f06038c;
		public static int dimen_7f06038d=0x7f06038d;
		public static int dimen_7f06038e=0x7f06038e;
		public static int dimen_7f06038f=0x7f06038f;
		public static int dimen_7f060390=0x7f060390;
		public static int dimen_7f060391=0x7f060391;
		public static int dimen_7f060392=0x7f060392;
		public static int dimen_7f060393=0x7f060393;
		public static int dimen_7f060394=0x7f060394;
		public static int dimen_7f060395=0x7f060395;
		public static int dimen_7f060396=0x7f060396;
		public static int dimen_7f060397=0x7f060397;
		public static int dimen_7f060398=0x7f060398;
		public static int dimen_7f060399=0x7f060399;
		public static int dimen_7f06039a=0x7f06039a;
		public static int dimen_7f06039b=0x7f06039b;
		public static int dimen_7f06039c=0x7f06039c;
		public static int dimen_7f06039d=0x7f06039d;
		public static int dimen_7f06039e=0x7f06039e;

		// Names the code reads, set from R.
		public static int backIcon = R.drawable.back_icon;
		/**
		 * The field name is the camelCase form of the R name it reads; defaultAvatar reads
		 * default_avatar, as backIcon reads back_icon. A search for the resource's own name will
		 * find the R reference on the right-hand side, not the field name.
		 */
		public static int defaultAvatar = R.drawable.default_avatar;
		public static int defaultImage = R.drawable.default_image;
		/**
		 * forum, home, hot, my and sale_calendar each come as a _normal and _selected pair, and
		 * every member reads its own R.drawable entry. Nothing ties a pair together, so adding a
		 * new pair means adding both fields.
		 */
		public static int forum_normal = R.drawable.forum_normal;
		public static int forum_selected = R.drawable.forum_selected;
		public static int home_normal = R.drawable.home_normal;
		public static int home_selected = R.drawable.home_selected;
		public static int hot_normal = R.drawable.hot_normal;
		public static int hot_selected = R.drawable.hot_selected;
		/**
		 * icCollect and icCollected, and icVideoPause and icVideoPlay, are two more pairs of
		 * independent fields. Like the pairs above, they read their own R.drawable entries.
		 */
		public static int icCollect = R.drawable.ic_collect;
		public static int icCollected = R.drawable.ic_collected;
		public static int icVideoPause = R.drawable.ic_video_pause;
		public static int icVideoPlay = R.drawable.ic_video_play;
		/**
		 * These three language drawables are the only R.drawable names here that keep the
		 * resource's underscores unchanged in the field name. The matching language_* strings live
		 * in StyleIds, not in StringIds.
		 */
		public static int ic_language_english = R.drawable.ic_language_english;
		public static int ic_language_simplified_chinese = R.drawable.ic_language_simplified_chinese;
		public static int ic_language_traditional_chinese = R.drawable.ic_language_traditional_chinese;
		public static int iconSelected = R.drawable.icon_selected;
		public static int iconUnselected = R.drawable.icon_unselected;
		public static int image_placeholder = R.drawable.image_placeholder;
		public static int my_normal = R.drawable.my_normal;
		public static int my_selected = R.drawable.my_selected;
		public static int n0 = R.drawable.n0;
		/**
		 * passwordHideIcon and passwordShowIcon read two separate R.drawable entries. They follow
		 * the same camelCase naming as backIcon above.
		 */
		public static int passwordHideIcon = R.drawable.password_hide_icon;
		public static int passwordShowIcon = R.drawable.password_show_icon;
		public static int sale_calendar_normal = R.drawable.sale_calendar_normal;
		public static int sale_calendar_selected = R.drawable.sale_calendar_selected;
		public static int share_default_image = R.drawable.share_default_image;
	}
	/**
	 * Drawable ids held only as literals; there is no R block in this class. The values rise with
	 * gaps, for example 0x7f070093 and 0x7f070094 are absent between 0x7f070092 and 0x7f070095.
	 * The drawables that other code reads by name are in DimenIds.
	 */
	public static final class DrawableIds
	{
		public static int drawable_7f070083=0x7f070083;
		public static int drawable_7f070084=0x7f070084;
		public static int drawable_7f070085=0x7f070085;
		public static int drawable_7f070086=0x7f070086;
		public static int drawable_7f070087=0x7f070087;
		public static int drawable_7f070088=0x7f070088;
		public static int drawable_7f070089=0x7f070089;
		public static int drawable_7f07008a=0x7f07008a;
		public static int drawable_7f07008b=0x7f07008b;
		public static int drawable_7f07008c=0x7f07008c;
		public static int drawable_7f07008d=0x7f07008d;
		public static int drawable_7f07008e=0x7f07008e;
		public static int drawable_7f07008f=0x7f07008f;
		public static int drawable_7f070090=0x7f070090;
		public static int drawable_7f070091=0x7f070091;
		public static int drawable_7f070092=0x7f070092;
		public static int drawable_7f070095=0x7f070095;
		public static int drawable_7f070096=0x7f070096;
		public static int drawable_7f070097=0x7f070097;
		public static int drawable_7f070098=0x7f070098;
		public static int drawable_7f070099=0x7f070099;
		public static int drawable_7f07009a=0x7f07009a;
		public static int drawable_7f07009b=0x7f07009b;
		public static int drawable_7f07009c=0x7f07009c;
		public static int drawable_7f07009d=0x7f07009d;
		public static int drawable_7f07009e=0x7f07009e;
		public static int drawable_7f07009f=0x7f07009f;
		public static int drawable_7f0700aa=0x7f0700aa;
		public static int drawable_7f0700ab=0x7f0700ab;
		public static int drawable_7f0700ac=0x7f0700ac;
		public static int drawable_7f0700ad=0x7f0700ad;
		public static int drawable_7f0700ae=0x7f0700ae;
		public static int drawable_7f0700af=0x7f0700af;
		public static int drawable_7f0700b0=0x7f0700b0;
		public static int drawable_7f0700b1=0x7f0700b1;
		public static int drawable_7f0700b2=0x7f0700b2;
		public static int drawable_7f0700b3=0x7f0700b3;
		public static int drawable_7f0700b4=0x7f0700b4;
		public static int drawable_7f0700b5=0x7f0700b5;
		public static int drawable_7f0700b6=0x7f0700b6;
		public static int drawable_7f0700b7=0x7f0700b7;
		public static int drawable_7f0700b8=0x7f0700b8;
		public static int drawable_7f0700b9=0x7f0700b9;
		public static int drawable_7f0700ba=0x7f0700ba;
		public static int drawable_7f0700c0=0x7f0700c0;
		public static int drawable_7f0700c1=0x7f0700c1;
		public static int drawable_7f0700c2=0x7f0700c2;
		public static int drawable_7f0700c3=0x7f0700c3;
		public static int drawable_7f0700c4=0x7f0700c4;
		public static int drawable_7f0700c5=0x7f0700c5;
		public static int drawable_7f0700c6=0x7f0700c6;
		public static int drawable_7f0700c7=0x7f0700c7;
		public static int drawable_7f0700c8=0x7f0700c8;
		public static int drawable_7f0700c9=0x7f0700c9;
		public static int drawable_7f0700ca=0x7f0700ca;
		public static int drawable_7f0700cb=0x7f0700cb;
		public static int drawable_7f0700cd=0x7f0700cd;
		public static int drawable_7f0700ce=0x7f0700ce;
		public static int drawable_7f0700cf=0x7f0700cf;
		public static int drawable_7f0700d0=0x7f0700d0;
		/**
		 * Gaps widen from here on: 0x7f0700d7 is followed by 0x7f0700da, and 0x7f07012c jumps to
		 * 0x7f07015d. A value missing from this list is not defined anywhere in the class.
		 */
		public static int drawable_7f0700d7=0x7f0700d7;
		public static int drawable_7f0700da=0x7f0700da;
		public static int drawable_7f0700db=0x7f0700db;
		public static int drawable_7f0700dc=0x7f0700dc;
		public static int drawable_7f0700dd=0x7f0700dd;
		public static int drawable_7f0700de=0x7f0700de;
		public static int drawable_7f0700df=0x7f0700df;
		public static int drawable_7f0700e0=0x7f0700e0;
		public static int drawable_7f0700e1=0x7f0700e1;
		public static int drawable_7f0700e2=0x7f0700e2;
		public static int drawable_7f0700e3=0x7f0700e3;
		public static int drawable_7f0700e4=0x7f0700e4;
		public static int drawable_7f0700e5=0x7f0700e5;
		public static int drawable_7f0700e6=0x7f0700e6;
		public static int drawable_7f0700e7=0x7f0700e7;
		public static int drawable_7f0700e8=0x7f0700e8;
		public static int drawable_7f0700e9=0x7f0700e9;
		public static int drawable_7f0700ea=0x7f0700ea;
		public static int drawable_7f0700eb=0x7f0700eb;
		public static int drawable_7f0700ec=0x7f0700ec;
		public static int drawable_7f0700ed=0x7f0700ed;
		public static int drawable_7f0700ee=0x7f0700ee;
		public static int drawable_7f0700f3=0x7f0700f3;
		public static int drawable_7f0700f4=0x7f0700f4;
		public static int drawable_7f0700f9=0x7f0700f9;
		public static int drawable_7f0700fa=0x7f0700fa;
		public static int drawable_7f0700fb=0x7f0700fb;
		public static int drawable_7f0700fc=0x7f0700fc;
		public static int drawable_7f0700fd=0x7f0700fd;
		public static int drawable_7f0700fe=0x7f0700fe;
		public static int drawable_7f0700ff=0x7f0700ff;
		public static int drawable_7f070100=0x7f070100;
		public static int drawable_7f070101=0x7f070101;
		public static int drawable_7f070102=0x7f070102;
		public static int drawable_7f070103=0x7f070103;
		public static int drawable_7f070104=0x7f070104;
		public static int drawable_7f070105=0x7f070105;
		public static int drawable_7f070106=0x7f070106;
		public static int drawable_7f070107=0x7f070107;
		public static int drawable_7f070108=0x7f070108;
		public static int drawable_7f070109=0x7f070109;
		public static int drawable_7f07010a=0x7f07010a;
		public static int drawable_7f07010c=0x7f07010c;
		public static int drawable_7f07010d=0x7f07010d;
		public static int drawable_7f07010e=0x7f07010e;
		public static int drawable_7f07010f=0x7f07010f;
		public static int drawable_7f070110=0x7f070110;
		public static int drawable_7f070111=0x7f070111;
		public static int drawable_7f070112=0x7f070112;
		public static int drawable_7f070113=0x7f070113;
		public static int drawable_7f070114=0x7f070114;
		public static int drawable_7f070115=0x7f070115;
		public static int drawable_7f070116=0x7f070116;
		public static int drawable_7f070117=0x7f070117;
		public static int drawable_7f070118=0x7f070118;
		public static int drawable_7f070119=0x7f070119;
		public static int drawable_7f07011a=0x7f07011a;
		public static int drawable_7f07011b=0x7f07011b;
		public static int drawable_7f07011c=0x7f07011c;
		public static int drawable_7f070129=0x7f070129;
		public static int drawable_7f07012a=0x7f07012a;
		public static int drawable_7f07012b=0x7f07012b;
		public static int drawable_7f07012c=0x7f07012c;
		public static int drawable_7f07015d=0x7f07015d;
		public static int drawable_7f07015e=0x7f07015e;
		public static int drawable_7f07015f=0x7f07015f;
		public static int drawable_7f07016c=0x7f07016c;
		public static int drawable_7f07016d=0x7f07016d;
		public static int drawable_7f07016e=0x7f07016e;
		public static int drawable_7f07016f=0x7f07016f;
		public static int drawable_7f070170=0x7f070170;
		public static int drawable_7f070171=0x7f070171;
		public static int drawable_7f070172=0x7f070172;
		public static int drawable_7f070173=0x7f070173;
		public static int drawable_7f070174=0x7f070174;
		public static int drawable_7f070175=0x7f070175;
		public static int drawable_7f070176=0x7f070176;
		public static int drawable_7f070177=0x7f070177;
		public static int drawable_7f070178=0x7f070178;
		public static int drawable_7f07017b=0x7f07017b;
		public static int drawable_7f07017c=0x7f07017c;
		public static int drawable_7f07017d=0x7f07017d;
		public static int drawable_7f07017e=0x7f07017e;
		public static int drawable_7f07017f=0x7f07017f;
		public static int drawable_7f070180=0x7f070180;
		public static int drawable_7f070181=0x7f070181;
		public static int drawable_7f070182=0x7f070182;
		public static int drawable_7f070184=0x7f070184;
		public static int drawable_7f070185=0x7f070185;
		public static int drawable_7f070186=0x7f070186;
		public static int drawable_7f070187=0x7f070187;
		public static int drawable_7f070188=0x7f070188;
		public static int drawable_7f070189=0x7f070189;
		public static int drawable_7f07018a=0x7f07018a;
		public static int drawable_7f07018b=0x7f07018b;
		public static int drawable_7f07018c=0x7f07018c;
		public static int drawable_7f07018d=0x7f07018d;
		public static int drawable_7f07018e=0x7f07018e;
		public static int drawable_7f07018f=0x7f07018f;
		public static int drawable_7f070191=0x7f070191;
		public static int drawable_7f070192=0x7f070192;
		public static int drawable_7f070195=0x7f070195;
		public static int drawable_7f070197=0x7f070197;
		public static int drawable_7f070198=0x7f070198;
	}
	/**
	 * Three font ids as literals, 0x7f080000 to 0x7f080002, with no gap and no named field.
	 */
	public static final class FontIds
	{
		public static int font_7f080000=0x7f080000;
		public static int font_7f080001=0x7f080001;
		public static int font_7f080002=0x7f080002;
	}
	/**
	 * View ids: literals first, then fields read from R.id. Two of those names also exist in
	 * MenuIds with a different kind of value: banner and shape_frame here read R.id, while
	 * MenuIds.banner and MenuIds.shape_frame read R.layout. Importing both classes' static members
	 * on demand makes an unqualified banner ambiguous, which is a compile error, so write
	 * IdIds.banner or MenuIds.banner.
	 */
	public static final class IdIds
	{
		/**
		 * The literals rise with many gaps, for example 0x7f090008, then 0x7f09000f. The longest
		 * unbroken stretch runs from 0x7f0901aa to 0x7f0901c1.
		 */
		public static int id_7f090008=0x7f090008;
		public static int id_7f09000f=0x7f09000f;
		public static int id_7f090010=0x7f090010;
		public static int id_7f090019=0x7f090019;
		public static int id_7f09001c=0x7f09001c;
		public static int id_7f09001d=0x7f09001d;
		public static int id_7f09005a=0x7f09005a;
		public static int id_7f09005b=0x7f09005b;
		public static int id_7f09005c=0x7f09005c;
		public static int id_7f09005d=0x7f09005d;
		public static int id_7f09005e=0x7f09005e;
		public static int id_7f09005f=0x7f09005f;
		public static int id_7f090060=0x7f090060;
		public static int id_7f090061=0x7f090061;
		public static int id_7f09006b=0x7f09006b;
		public static int id_7f09006c=0x7f09006c;
		public static int id_7f09006d=0x7f09006d;
		public static int id_7f09006e=0x7f09006e;
		public static int id_7f09006f=0x7f09006f;
		public static int id_7f090070=0x7f090070;
		public static int id_7f090071=0x7f090071;
		public static int id_7f090072=0x7f090072;
		public static int id_7f090073=0x7f090073;
		public static int id_7f090074=0x7f090074;
		public static int id_7f090075=0x7f090075;
		public static int id_7f090076=0x7f090076;
		public static int id_7f090077=0x7f090077;
		public static int id_7f090078=0x7f090078;
		public static int id_7f090079=0x7f090079;
		public static int id_7f09007a=0x7f09007a;
		public static int id_7f09007b=0x7f09007b;
		public static int id_7f09007c=0x7f09007c;
		public static int id_7f09007d=0x7f09007d;
		public static int id_7f09007e=0x7f09007e;
		public static int id_7f09007f=0x7f09007f;
		public static int id_7f090080=0x7f090080;
		public static int id_7f090081=0x7f090081;
		public static int id_7f090086=0x7f090086;
		public static int id_7f09008b=0x7f09008b;
		public static int id_7f09008c=0x7f09008c;
		public static int id_7f09008d=0x7f09008d;
		public static int id_7f09008e=0x7f09008e;
		public static int id_7f09008f=0x7f09008f;
		public static int id_7f090098=0x7f090098;
		public static int id_7f0900c6=0x7f0900c6;
		public static int id_7f0900c8=0x7f0900c8;
		public static int id_7f0900ca=0x7f0900ca;
		public static int id_7f0900d5=0x7f0900d5;
		public static int id_7f0900dc=0x7f0900dc;
		public static int id_7f0900dd=0x7f0900dd;
		public static int id_7f0900de=0x7f0900de;
		public static int id_7f0900df=0x7f0900df;
		public static int id_7f0900e0=0x7f0900e0;
		public static int id_7f0900e1=0x7f0900e1;
		public static int id_7f0900e2=0x7f0900e2;
		public static int id_7f0900e3=0x7f0900e3;
		public static int id_7f0900e4=0x7f0900e4;
		public static int id_7f0900e5=0x7f0900e5;
		public static int id_7f0900e6=0x7f0900e6;
		public static int id_7f0900e7=0x7f0900e7;
		public static int id_7f0900eb=0x7f0900eb;
		public static int id_7f0900ef=0x7f0900ef;
		public static int id_7f0900f0=0x7f0900f0;
		public static int id_7f0900f1=0x7f0900f1;
		public static int id_7f0900f2=0x7f0900f2;
		public static int id_7f0900f3=0x7f0900f3;
		public static int id_7f0900f6=0x7f0900f6;
		public static int id_7f0900f7=0x7f0900f7;
		public static int id_7f0900f9=0x7f0900f9;
		public static int id_7f0900fa=0x7f0900fa;
		public static int id_7f0900fd=0x7f0900fd;
		public static int id_7f090101=0x7f090101;
		public static int id_7f090102=0x7f090102;
		public static int id_7f090103=0x7f090103;
		public static int id_7f090104=0x7f090104;
		public static int id_7f090105=0x7f090105;
		public static int id_7f090107=0x7f090107;
		public static int id_7f090108=0x7f090108;
		public static int id_7f090109=0x7f090109;
		public static int id_7f09010d=0x7f09010d;
		public static int id_7f090110=0x7f090110;
		public static int id_7f090111=0x7f090111;
		public static int id_7f09011a=0x7f09011a;
		public static int id_7f09011f=0x7f09011f;
		public static int id_7f090120=0x7f090120;
		public static int id_7f090121=0x7f090121;
		public static int id_7f09013b=0x7f09013b;
		public static int id_7f090142=0x7f090142;
		public static int id_7f090146=0x7f090146;
		public static int id_7f090147=0x7f090147;
		public static int id_7f09014e=0x7f09014e;
		public static int id_7f09015a=0x7f09015a;
		public static int id_7f090161=0x7f090161;
		public static int id_7f090162=0x7f090162;
		public static int id_7f090163=0x7f090163;
		public static int id_7f090164=0x7f090164;
		public static int id_7f090165=0x7f090165;
		public static int id_7f090166=0x7f090166;
		public static int id_7f090167=0x7f090167;
		public static int id_7f090168=0x7f090168;
		public static int id_7f09016b=0x7f09016b;
		public static int id_7f09016c=0x7f09016c;
		public static int id_7f09016d=0x7f09016d;
		public static int id_7f09016e=0x7f09016e;
		public static int id_7f09016f=0x7f09016f;
		public static int id_7f090171=0x7f090171;
		public static int id_7f090172=0x7f090172;
		public static int id_7f090173=0x7f090173;
		public static int id_7f090175=0x7f090175;
		public static int id_7f09017c=0x7f09017c;
		public static int id_7f09017d=0x7f09017d;
		public static int id_7f090182=0x7f090182;
		public static int id_7f090186=0x7f090186;
		public static int id_7f09018b=0x7f09018b;
		public static int id_7f09018c=0x7f09018c;
		public static int id_7f09018d=0x7f09018d;
		public static int id_7f090191=0x7f090191;
		public static int id_7f090192=0x7f090192;
		public static int id_7f090193=0x7f090193;
		public static int id_7f090194=0x7f090194;
		public static int id_7f09019b=0x7f09019b;
		public static int id_7f09019c=0x7f09019c;
		public static int id_7f09019d=0x7f09019d;
		public static int id_7f0901a5=0x7f0901a5;
		public static int id_7f0901aa=0x7f0901aa;
		public static int id_7f0901ab=0x7f0901ab;
		public static int id_7f0901ac=0x7f0901ac;
		public static int id_7f0901ad=0x7f0901ad;
		public static int id_7f0901ae=0x7f0901ae;
		public static int id_7f0901af=0x7f0901af;
		public static int id_7f0901b0=0x7f0901b0;
		public static int id_7f0901b1=0x7f0901b1;
		public static int id_7f0901b2=0x7f0901b2;
		public static int id_7f0901b3=0x7f0901b3;
		public static int id_7f0901b4=0x7f0901b4;
		public static int id_7f0901b5=0x7f0901b5;
		public static int id_7f0901b6=0x7f0901b6;
		public static int id_7f0901b7=0x7f0901b7;
		public static int id_7f0901b8=0x7f0901b8;
		public static int id_7f0901b9=0x7f0901b9;
		public static int id_7f0901ba=0x7f0901ba;
		public static int id_7f0901bb=0x7f0901bb;
		public static int id_7f0901bc=0x7f0901bc;
		public static int id_7f0901bd=0x7f0901bd;
		public static int id_7f0901be=0x7f0901be;
		public static int id_7f0901bf=0x7f0901bf;
		public static int id_7f0901c0=0x7f0901c0;
		public static int id_7f0901c1=0x7f0901c1;
		public static int id_7f0901c6=0x7f0901c6;
		public static int id_7f0901c9=0x7f0901c9;
		public static int id_7f0901cb=0x7f0901cb;
		public static int id_7f0901ce=0x7f0901ce;
		public static int id_7f0901d1=0x7f0901d1;
		public static int id_7f0901d2=0x7f0901d2;
		public static int id_7f0901d3=0x7f0901d3;
		public static int id_7f0901d4=0x7f0901d4;
		public static int id_7f0901d5=0x7f0901d5;
		public static int id_7f0901d6=0x7f0901d6;
		public static int id_7f0901db=0x7f0901db;
		public static int id_7f0901dc=0x7f0901dc;
		public static int id_7f0901fb=0x7f0901fb;
		public static int id_7f090200=0x7f090200;
		public static int id_7f090207=0x7f090207;
		public static int id_7f090209=0x7f090209;
		public static int id_7f090225=0x7f090225;
		public static int id_7f090226=0x7f090226;
		public static int id_7f090227=0x7f090227;
		public static int id_7f090228=0x7f090228;
		public static int id_7f090229=0x7f090229;
		public static int id_7f09022a=0x7f09022a;
		public static int id_7f09022b=0x7f09022b;
		public static int id_7f090236=0x7f090236;
		public static int id_7f090239=0x7f090239;
		public static int id_7f09023a=0x7f09023a;
		public static int id_7f090241=0x7f090241;
		public static int id_7f090247=0x7f090247;
		public static int id_7f090248=0x7f090248;
		public static int id_7f090249=0x7f090249;
		public static int id_7f090258=0x7f090258;
		public static int id_7f090264=0x7f090264;
		public static int id_7f090265=0x7f090265;
		public static int id_7f090266=0x7f090266;
		public static int id_7f090267=0x7f090267;
		public static int id_7f090268=0x7f090268;
		public static int id_7f090269=0x7f090269;
		public static int id_7f09026d=0x7f09026d;
		public static int id_7f09026e=0x7f09026e;
		public static int id_7f090278=0x7f090278;
		public static int id_7f09027b=0x7f09027b;
		public static int id_7f09027c=0x7f09027c;
		public static int id_7f09027d=0x7f09027d;
		public static int id_7f09027f=0x7f09027f;
		public static int id_7f090281=0x7f090281;
		public static int id_7f090282=0x7f090282;
		public static int id_7f090283=0x7f090283;
		public static int id_7f090284=0x7f090284;
		public static int id_7f090285=0x7f090285;
		public static int id_7f090286=0x7f090286;
		public static int id_7f09028a=0x7f09028a;
		public static int id_7f09028b=0x7f09028b;
		public static int id_7f09028c=0x7f09028c;
		public static int id_7f09028f=0x7f09028f;
		public static int id_7f090290=0x7f090290;
		public static int id_7f090291=0x7f090291;
		public static int id_7f09029a=0x7f09029a;
		public static int id_7f09029f=0x7f09029f;
		public static int id_7f0902a0=0x7f0902a0;
		public static int id_7f0902a1=0x7f0902a1;
		public static int id_7f0902a2=0x7f0902a2;
		public static int id_7f0902a3=0x7f0902a3;
		public static int id_7f0902a4=0x7f0902a4;
		public static int id_7f0902a9=0x7f0902a9;
		public static int id_7f0902ae=0x7f0902ae;
		public static int id_7f0902af=0x7f0902af;
		public static int id_7f0902b1=0x7f0902b1;
		public static int id_7f0902b2=0x7f0902b2;
		public static int id_7f0902b3=0x7f0902b3;
		public static int id_7f0902b4=0x7f0902b4;
		public static int id_7f0902bf=0x7f0902bf;
		public static int id_7f0902c0=0x7f0902c0;
		public static int id_7f0902c1=0x7f0902c1;
		public static int id_7f0902c3=0x7f0902c3;
		public static int id_7f0902c4=0x7f0902c4;
		public static int id_7f0902c5=0x7f0902c5;
		public static int id_7f0902c6=0x7f0902c6;
		public static int id_7f0902c9=0x7f0902c9;
		public static int id_7f0902ca=0x7f0902ca;
		public static int id_7f0902cb=0x7f0902cb;
		public static int id_7f0902cc=0x7f0902cc;
		public static int id_7f0902cd=0x7f0902cd;
		public static int id_7f0902ce=0x7f0902ce;
		public static int id_7f0902cf=0x7f0902cf;
		public static int id_7f0902d0=0x7f0902d0;
		public static int id_7f0902d1=0x7f0902d1;
		public static int id_7f0902d2=0x7f0902d2;
		public static int id_7f0902d3=0x7f0902d3;
		public static int id_7f0902d4=0x7f0902d4;
		public static int id_7f0902d5=0x7f0902d5;
		public static int id_7f0902e8=0x7f0902e8;
		public static int id_7f0902e9=0x7f0902e9;
		public static int id_7f0902ea=0x7f0902ea;
		public static int id_7f090329=0x7f090329;
		public static int id_7f09032a=0x7f09032a;
		public static int id_7f09032b=0x7f09032b;
		public static int id_7f09032c=0x7f09032c;
		public static int id_7f09032e=0x7f09032e;
		public static int id_7f09032f=0x7f09032f;
		public static int id_7f090331=0x7f090331;
		public static int id_7f090333=0x7f090333;
		public static int id_7f090335=0x7f090335;
		public static int id_7f090337=0x7f090337;
		public static int id_7f090344=0x7f090344;
		public static int id_7f090345=0x7f090345;
		public static int id_7f090346=0x7f090346;
		public static int id_7f090347=0x7f090347;
		public static int id_7f090348=0x7f090348;
		public static int id_7f090349=0x7f090349;
		public static int id_7f09034a=0x7f09034a;
		public static int id_7f09034b=0x7f09034b;
		public static int id_7f09034c=0x7f09034c;
		public static int id_7f09034d=0x7f09034d;
		public static int id_7f09034e=0x7f09034e;
		public static int id_7f09034f=0x7f09034f;
		public static int id_7f090350=0x7f090350;
		public static int id_7f090351=0x7f090351;
		public static int id_7f090352=0x7f090352;
		public static int id_7f090353=0x7f090353;
		public static int id_7f090354=0x7f090354;
		public static int id_7f090356=0x7f090356;
		public static int id_7f090358=0x7f090358;
		public static int id_7f090359=0x7f090359;
		public static int id_7f09035a=0x7f09035a;
		public static int id_7f09035c=0x7f09035c;
		public static int id_7f09035d=0x7f09035d;
		public static int id_7f09035f=0x7f09035f;
		public static int id_7f090360=0x7f090360;
		public static int id_7f090361=0x7f090361;
		public static int id_7f090362=0x7f090362;
		public static int id_7f090363=0x7f090363;
		public static int id_7f090364=0x7f090364;
		public static int id_7f090365=0x7f090365;
		public static int id_7f090366=0x7f090366;
		public static int id_7f090367=0x7f090367;
		public static int id_7f090368=0x7f090368;
		public static int id_7f090369=0x7f090369;
		public static int id_7f09036e=0x7f09036e;
		public static int id_7f090370=0x7f090370;
		public static int id_7f090371=0x7f090371;
		public static int id_7f090372=0x7f090372;
		public static int id_7f090377=0x7f090377;
		public static int id_7f090378=0x7f090378;
		public static int id_7f090379=0x7f090379;
		public static int id_7f09037a=0x7f09037a;
		public static int id_7f09037b=0x7f09037b;
		public static int id_7f09037c=0x7f09037c;
		public static int id_7f09037d=0x7f09037d;
		public static int id_7f09037e=0x7f09037e;
		public static int id_7f09037f=0x7f09037f;
		public static int id_7f090380=0x7f090380;
		public static int id_7f090381=0x7f090381;
		public static int id_7f090382=0x7f090382;
		public static int id_7f090383=0x7f090383;
		public static int id_7f090384=0x7f090384;
		public static int id_7f090385=0x7f090385;
		public static int id_7f090388=0x7f090388;
		public static int id_7f090389=0x7f090389;
		public static int id_7f09038a=0x7f09038a;
		public static int id_7f09038b=0x7f09038b;
		public static int id_7f090392=0x7f090392;
		public static int id_7f090393=0x7f090393;
		public static int id_7f090398=0x7f090398;
		public static int id_7f090399=0x7f090399;
		public static int id_7f09039a=0x7f09039a;

		// Names the code reads, set from R.
		public static int actionButton = R.id.actionButton;
		/**
		 * actionButton and action_button read two separately named R.id entries, and they are not
		 * aliases. The same holds for avatarImage and avatar_image, loadingBar and loading_bar,
		 * progressBar and progress_bar, primaryButton and primary_button, coverImage and
		 * cover_image, and several more. A lookup must use the field whose R entry names the view
		 * it wants.
		 */
		public static int action_button = R.id.action_button;
		public static int addAppButton = R.id.addAppButton;
		public static int addImage = R.id.addImage;
		public static int apkSize = R.id.apkSize;
		public static int appIcon = R.id.appIcon;
		public static int author_text = R.id.author_text;
		public static int avatar = R.id.avatar;
		public static int avatarImage = R.id.avatarImage;
		public static int avatar_image = R.id.avatar_image;
		public static int backButton = R.id.backButton;
		public static int badgeImage = R.id.badgeImage;
		public static int badgeOne = R.id.badgeOne;
		public static int badgeTwo = R.id.badgeTwo;
		public static int badge_icon = R.id.badge_icon;
		/**
		 * Reads R.id.banner. MenuIds.banner, with the same simple name, reads R.layout.banner
		 * instead.
		 */
		public static int banner = R.id.banner;
		public static int bannerContainer = R.id.bannerContainer;
		public static int bannerView = R.id.bannerView;
		public static int bottomFrame = R.id.bottomFrame;
		public static int bottom_icon = R.id.bottom_icon;
		public static int cancel = R.id.cancel;
		public static int cancelButton = R.id.cancelButton;
		public static int caption = R.id.caption;
		public static int card_avatar = R.id.card_avatar;
		public static int card_content = R.id.card_content;
		public static int channelGroup = R.id.channelGroup;
		public static int channelName = R.id.channelName;
		public static int circleProgress = R.id.circleProgress;
		/**
		 * cl1 to cl5, iv_count1 to iv_count4 and linear_layout1 to linear_layout3 are numbered
		 * only in their names. Each member reads its own R entry. Code should name each field it
		 * needs rather than compute one from another, such as cl1 plus one.
		 */
		public static int cl1 = R.id.cl1;
		public static int cl2 = R.id.cl2;
		public static int cl3 = R.id.cl3;
		public static int cl4 = R.id.cl4;
		public static int cl5 = R.id.cl5;
		public static int clear_icon = R.id.clear_icon;
		public static int closeButton = R.id.closeButton;
		public static int closeIcon = R.id.closeIcon;
		public static int confirmButton = R.id.confirmButton;
		public static int container = R.id.container;
		public static int contentLayout = R.id.contentLayout;
		public static int contentText = R.id.contentText;
		public static int content_layout = R.id.content_layout;
		public static int controlsLayout = R.id.controlsLayout;
		public static int count_text = R.id.count_text;
		public static int coverImage = R.id.coverImage;
		public static int cover_image = R.id.cover_image;
		public static int date_text = R.id.date_text;
		public static int defaultIcon = R.id.defaultIcon;
		public static int detail_title = R.id.detail_title;
		public static int divider = R.id.divider;
		public static int divider1 = R.id.divider1;
		public static int divider2 = R.id.divider2;
		public static int dividerOne = R.id.dividerOne;
		public static int dividerTwo = R.id.dividerTwo;
		public static int downloadCount = R.id.downloadCount;
		public static int durationText = R.id.durationText;
		public static int duration_text = R.id.duration_text;
		public static int edit_label = R.id.edit_label;
		public static int edit_shape_layout = R.id.edit_shape_layout;
		public static int empty_text = R.id.empty_text;
		public static int errorText = R.id.errorText;
		public static int et_search = R.id.et_search;
		public static int followButton = R.id.followButton;
		public static int followerText = R.id.followerText;
		public static int followingText = R.id.followingText;
		public static int footer_container = R.id.footer_container;
		public static int footer_icon = R.id.footer_icon;
		public static int footer_layout = R.id.footer_layout;
		public static int fragment_container = R.id.fragment_container;
		public static int frame_container = R.id.frame_container;
		public static int fullscreenButton = R.id.fullscreenButton;
		public static int fullscreenImage = R.id.fullscreenImage;
		public static int header_container = R.id.header_container;
		public static int header_icon = R.id.header_icon;
		public static int hintText = R.id.hintText;
		public static int iconImage = R.id.iconImage;
		public static int iconView = R.id.iconView;
		public static int image = R.id.image;
		public static int included_layout = R.id.included_layout;
		public static int info_layout = R.id.info_layout;
		public static int inner_layout = R.id.inner_layout;
		public static int input_field = R.id.input_field;
		public static int ivBlurImage = R.id.ivBlurImage;
		public static int iv_avatar = R.id.iv_avatar;
		public static int iv_count1 = R.id.iv_count1;
		public static int iv_count2 = R.id.iv_count2;
		public static int iv_count3 = R.id.iv_count3;
		public static int iv_count4 = R.id.iv_count4;
		public static int iv_create = R.id.iv_create;
		public static int iv_decoration = R.id.iv_decoration;
		public static int iv_loading = R.id.iv_loading;
		public static int iv_msg = R.id.iv_msg;
		public static int iv_search = R.id.iv_search;
		public static int iv_share_image = R.id.iv_share_image;
		public static int iv_share_qr = R.id.iv_share_qr;
		public static int iv_state = R.id.iv_state;
		public static int label = R.id.label;
		public static int labelButton = R.id.labelButton;
		public static int label_text = R.id.label_text;
		public static int launchButton = R.id.launchButton;
		public static int layoutAddCalendar = R.id.layoutAddCalendar;
		public static int leading_image = R.id.leading_image;
		public static int letter_hint = R.id.letter_hint;
		public static int levelText = R.id.levelText;
		public static int likesText = R.id.likesText;
		public static int linear_layout1 = R.id.linear_layout1;
		public static int linear_layout2 = R.id.linear_layout2;
		public static int linear_layout3 = R.id.linear_layout3;
		public static int list_subtitle = R.id.list_subtitle;
		public static int list_title = R.id.list_title;
		public static int loadingBar = R.id.loadingBar;
		public static int loading_bar = R.id.loading_bar;
		public static int loading_view = R.id.loading_view;
		public static int logoImage = R.id.logoImage;
		public static int messageText = R.id.messageText;
		public static int moreButton = R.id.moreButton;
		public static int more_icon = R.id.more_icon;
		public static int nameText = R.id.nameText;
		public static int name_text = R.id.name_text;
		public static int nextButton = R.id.nextButton;
		public static int note_field = R.id.note_field;
		public static int null_layout = R.id.null_layout;
		public static int overlay_image = R.id.overlay_image;
		public static int passwordInput = R.id.passwordInput;
		public static int passwordTitleText = R.id.passwordTitleText;
		public static int playButton = R.id.playButton;
		public static int playImage = R.id.playImage;
		public static int play_icon = R.id.play_icon;
		public static int playerTitleText = R.id.playerTitleText;
		public static int prevButton = R.id.prevButton;
		public static int preview_view = R.id.preview_view;
		public static int primaryButton = R.id.primaryButton;
		public static int primarySplash = R.id.primarySplash;
		public static int primary_button = R.id.primary_button;
		public static int progressBar = R.id.progressBar;
		public static int progressCircle = R.id.progressCircle;
		public static int progressText = R.id.progressText;
		public static int progress_bar = R.id.progress_bar;
		public static int publish = R.id.publish;
		public static int query_field = R.id.query_field;
		public static int recycler = R.id.recycler;
		public static int recycler_view = R.id.recycler_view;
		public static int result_list = R.id.result_list;
		public static int retryButton = R.id.retryButton;
		public static int riv = R.id.riv;
		public static int rlv_content = R.id.rlv_content;
		public static int rlv_list = R.id.rlv_list;
		public static int row_divider = R.id.row_divider;
		public static int scroll_view = R.id.scroll_view;
		public static int search_icon = R.id.search_icon;
		public static int search_layout = R.id.search_layout;
		public static int secondarySplash = R.id.secondarySplash;
		public static int secondary_button = R.id.secondary_button;
		public static int secondary_text = R.id.secondary_text;
		public static int shapeFrameLayout = R.id.shapeFrameLayout;
		public static int shapeLayoutOne = R.id.shapeLayoutOne;
		public static int shapeLayoutTwo = R.id.shapeLayoutTwo;
		public static int shapeView = R.id.shapeView;
		/**
		 * Reads R.id.shape_frame. MenuIds.shape_frame shares the name but reads
		 * R.layout.shape_frame.
		 */
		public static int shape_frame = R.id.shape_frame;
		public static int shape_layout = R.id.shape_layout;
		public static int shape_view = R.id.shape_view;
		public static int shareButton = R.id.shareButton;
		public static int share_icon = R.id.share_icon;
		public static int share_qr_layout = R.id.share_qr_layout;
		public static int side_index = R.id.side_index;
		public static int spacer = R.id.spacer;
		public static int srl_content = R.id.srl_content;
		public static int srl_refresh = R.id.srl_refresh;
		public static int startButton = R.id.startButton;
		public static int statusText = R.id.statusText;
		public static int status_divider = R.id.status_divider;
		public static int status_icon = R.id.status_icon;
		public static int subtitleText = R.id.subtitleText;
		public static int subtitle_text = R.id.subtitle_text;
		public static int surfaceView = R.id.surfaceView;
		public static int tagOne = R.id.tagOne;
		public static int tagThree = R.id.tagThree;
		public static int tagTwo = R.id.tagTwo;
		public static int tertiary_button = R.id.tertiary_button;
		public static int text_view1 = R.id.text_view1;
		public static int text_view2 = R.id.text_view2;
		public static int thumbnail_image = R.id.thumbnail_image;
		public static int timeText = R.id.timeText;
		public static int title = R.id.title;
		public static int titleText = R.id.titleText;
		public static int toolbar = R.id.toolbar;
		public static int top_icon = R.id.top_icon;
		public static int top_text = R.id.top_text;
		public static int trailing_icon = R.id.trailing_icon;
		public static int tvAddState = R.id.tvAddState;
		public static int tvChineseName = R.id.tvChineseName;
		public static int tvEnglishName = R.id.tvEnglishName;
		public static int tvReleaseDate = R.id.tvReleaseDate;
		public static int tvSourceDate = R.id.tvSourceDate;
		public static int tv_bio = R.id.tv_bio;
		public static int tv_name = R.id.tv_name;
		public static int videoSurface = R.id.videoSurface;
		public static int viewDivider = R.id.viewDivider;
		public static int view_pager2 = R.id.view_pager2;
		public static int viewfinder = R.id.viewfinder;
	}
	/**
	 * Layout ids held as literals, followed by named fields from R.layout. Other layout fields sit
	 * in MenuIds and in the lowercase class layout, so a search for an existing R.layout field
	 * should cover all three classes before a new one is added.
	 */
	public static final class LayoutIds
	{
		/**
		 * The literals form four runs. They are 0x7f0c002d to 0x7f0c0044 (24 values), three single
		 * values, 0x7f0c0061 to 0x7f0c007d (29 values), and, after a few more singles, 0x7f0c00ce
		 * to 0x7f0c00dd (16 values).
		 */
		public static int layout_7f0c002d=0x7f0c002d;
		public static int layout_7f0c002e=0x7f0c002e;
		public static int layout_7f0c002f=0x7f0c002f;
		public static int layout_7f0c0030=0x7f0c0030;
		public static int layout_7f0c0031=0x7f0c0031;
		public static int layout_7f0c0032=0x7f0c0032;
		public static int layout_7f0c0033=0x7f0c0033;
		public static int layout_7f0c0034=0x7f0c0034;
		public static int layout_7f0c0035=0x7f0c0035;
		public static int layout_7f0c0036=0x7f0c0036;
		public static int layout_7f0c0037=0x7f0c0037;
		public static int layout_7f0c0038=0x7f0c0038;
		public static int layout_7f0c0039=0x7f0c0039;
		public static int layout_7f0c003a=0x7f0c003a;
		public static int layout_7f0c003b=0x7f0c003b;
		public static int layout_7f0c003c=0x7f0c003c;
		public static int layout_7f0c003d=0x7f0c003d;
		public static int layout_7f0c003e=0x7f0c003e;
		public static int layout_7f0c003f=0x7f0c003f;
		public static int layout_7f0c0040=0x7f0c0040;
		public static int layout_7f0c0041=0x7f0c0041;
		public static int layout_7f0c0042=0x7f0c0042;
		public static int layout_7f0c0043=0x7f0c0043;
		public static int layout_7f0c0044=0x7f0c0044;
		public static int layout_7f0c0046=0x7f0c0046;
		public static int layout_7f0c004d=0x7f0c004d;
		public static int layout_7f0c004e=0x7f0c004e;
		public static int layout_7f0c0061=0x7f0c0061;
		public static int layout_7f0c0062=0x7f0c0062;
		public static int layout_7f0c0063=0x7f0c0063;
		public static int layout_7f0c0064=0x7f0c0064;
		public static int layout_7f0c0065=0x7f0c0065;
		public static int layout_7f0c0066=0x7f0c0066;
		public static int layout_7f0c0067=0x7f0c0067;
		public static int layout_7f0c0068=0x7f0c0068;
		public static int layout_7f0c0069=0x7f0c0069;
		public static int layout_7f0c006a=0x7f0c006a;
		public static int layout_7f0c006b=0x7f0c006b;
		public static int layout_7f0c006c=0x7f0c006c;
		public static int layout_7f0c006d=0x7f0c006d;
		public static int layout_7f0c006e=0x7f0c006e;
		public static int layout_7f0c006f=0x7f0c006f;
		public static int layout_7f0c0070=0x7f0c0070;
		public static int layout_7f0c0071=0x7f0c0071;
		public static int layout_7f0c0072=0x7f0c0072;
		public static int layout_7f0c0073=0x7f0c0073;
		public static int layout_7f0c0074=0x7f0c0074;
		public static int layout_7f0c0075=0x7f0c0075;
		public static int layout_7f0c0076=0x7f0c0076;
		public static int layout_7f0c0077=0x7f0c0077;
		public static int layout_7f0c0078=0x7f0c0078;
		public static int layout_7f0c0079=0x7f0c0079;
		public static int layout_7f0c007a=0x7f0c007a;
		public static int layout_7f0c007b=0x7f0c007b;
		public static int layout_7f0c007c=0x7f0c007c;
		public static int layout_7f0c007d=0x7f0c007d;
		public static int layout_7f0c007f=0x7f0c007f;
		public static int layout_7f0c00c2=0x7f0c00c2;
		public static int layout_7f0c00c3=0x7f0c00c3;
		public static int layout_7f0c00c9=0x7f0c00c9;
		public static int layout_7f0c00ce=0x7f0c00ce;
		public static int layout_7f0c00cf=0x7f0c00cf;
		public static int layout_7f0c00d0=0x7f0c00d0;
		public static int layout_7f0c00d1=0x7f0c00d1;
		public static int layout_7f0c00d2=0x7f0c00d2;
		public static int layout_7f0c00d3=0x7f0c00d3;
		public static int layout_7f0c00d4=0x7f0c00d4;
		public static int layout_7f0c00d5=0x7f0c00d5;
		public static int layout_7f0c00d6=0x7f0c00d6;
		public static int layout_7f0c00d7=0x7f0c00d7;
		public static int layout_7f0c00d8=0x7f0c00d8;
		public static int layout_7f0c00d9=0x7f0c00d9;
		public static int layout_7f0c00da=0x7f0c00da;
		public static int layout_7f0c00db=0x7f0c00db;
		public static int layout_7f0c00dc=0x7f0c00dc;
		public static int layout_7f0c00dd=0x7f0c00dd;

		// Names the code reads, set from R.
		public static int commonPopup = R.layout.common_popup;
		/**
		 * Named fields here are the camelCase forms of the R.layout names they read, so
		 * passwordField reads password_field. MenuIds instead keeps most of its names in the
		 * resource's own snake_case form, so the naming style does not tell which class a layout
		 * is in.
		 */
		public static int passwordField = R.layout.password_field;
		public static int passwordLogin = R.layout.password_login;
		public static int relativeIcon = R.layout.relative_icon;
		public static int shapeContent = R.layout.shape_content;
		public static int shapeDialog = R.layout.shape_dialog;
		public static int shapeFooter = R.layout.shape_footer;
		public static int shapeSpacer = R.layout.shape_spacer;
		public static int videoPlayer = R.layout.video_player;
	}
	/**
	 * Two mipmap literals, 0x7f0e0001 and 0x7f0e0002, with no named fields.
	 */
	public static final class MipmapIds
	{
		public static int mipmap_7f0e0001=0x7f0e0001;
		public static int mipmap_7f0e0002=0x7f0e0002;
	}
	/**
	 * String ids: a long literal list, then three named fields. loadingBackground reads
	 * R.drawable, and qrCodeBackground and qrCodeForeground read R.color. All are plain ints, so
	 * the type checker cannot catch a string id used where a colour id is meant, or the reverse;
	 * only the resource lookup at run time sees the kind.
	 */
	public static final class StringIds
	{
		/**
		 * The literals rise with gaps. The densest stretches are 0x7f11013a to 0x7f110173 and
		 * 0x7f1101a7 to 0x7f1101b4. There is a wide jump from 0x7f1100fb to 0x7f11013a.
		 */
		public static int string_7f110001=0x7f110001;
		public static int string_7f11001d=0x7f11001d;
		public static int string_7f11001f=0x7f11001f;
		public static int string_7f110021=0x7f110021;
		public static int string_7f110022=0x7f110022;
		public static int string_7f110023=0x7f110023;
		public static int string_7f110024=0x7f110024;
		public static int string_7f110026=0x7f110026;
		public static int string_7f110027=0x7f110027;
		public static int string_7f110028=0x7f110028;
		public static int string_7f110029=0x7f110029;
		public static int string_7f11002a=0x7f11002a;
		public static int string_7f11002b=0x7f11002b;
		public static int string_7f11002c=0x7f11002c;
		public static int string_7f11002d=0x7f11002d;
		public static int string_7f11002e=0x7f11002e;
		public static int string_7f11002f=0x7f11002f;
		public static int string_7f110030=0x7f110030;
		public static int string_7f110031=0x7f110031;
		public static int string_7f110032=0x7f110032;
		public static int string_7f110033=0x7f110033;
		public static int string_7f110034=0x7f110034;
		public static int string_7f110035=0x7f110035;
		public static int string_7f110036=0x7f110036;
		public static int string_7f110037=0x7f110037;
		public static int string_7f110039=0x7f110039;
		public static int string_7f11003a=0x7f11003a;
		public static int string_7f110049=0x7f110049;
		public static int string_7f110051=0x7f110051;
		public static int string_7f110052=0x7f110052;
		public static int string_7f110053=0x7f110053;
		public static int string_7f110054=0x7f110054;
		public static int string_7f110055=0x7f110055;
		public static int string_7f11005a=0x7f11005a;
		public static int string_7f11005c=0x7f11005c;
		public static int string_7f11005d=0x7f11005d;
		public static int string_7f11005e=0x7f11005e;
		public static int string_7f11005f=0x7f11005f;
		public static int string_7f110060=0x7f110060;
		public static int string_7f110062=0x7f110062;
		public static int string_7f110063=0x7f110063;
		public static int string_7f110064=0x7f110064;
		public static int string_7f110066=0x7f110066;
		public static int string_7f110067=0x7f110067;
		public static int string_7f110068=0x7f110068;
		public static int string_7f110069=0x7f110069;
		public static int string_7f11006a=0x7f11006a;
		public static int string_7f11006b=0x7f11006b;
		public static int string_7f11006c=0x7f11006c;
		public static int string_7f11006d=0x7f11006d;
		public static int string_7f11006f=0x7f11006f;
		public static int string_7f110070=0x7f110070;
		public static int string_7f110071=0x7f110071;
		public static int string_7f110072=0x7f110072;
		public static int string_7f110073=0x7f110073;
		public static int string_7f110074=0x7f110074;
		public static int string_7f110075=0x7f110075;
		public static int string_7f110078=0x7f110078;
		public static int string_7f11007c=0x7f11007c;
		public static int string_7f11007d=0x7f11007d;
		public static int string_7f11007e=0x7f11007e;
		public static int string_7f11007f=0x7f11007f;
		public static int string_7f110080=0x7f110080;
		public static int string_7f110081=0x7f110081;
		public static int string_7f110082=0x7f110082;
		public static int string_7f110083=0x7f110083;
		public static int string_7f110084=0x7f110084;
		public static int string_7f110085=0x7f110085;
		public static int string_7f110086=0x7f110086;
		public static int string_7f110087=0x7f110087;
		public static int string_7f110088=0x7f110088;
		public static int string_7f110089=0x7f110089;
		public static int string_7f11008a=0x7f11008a;
		public static int string_7f11008b=0x7f11008b;
		public static int string_7f11008c=0x7f11008c;
		public static int string_7f11008d=0x7f11008d;
		public static int string_7f11008e=0x7f11008e;
		public static int string_7f11008f=0x7f11008f;
		public static int string_7f110090=0x7f110090;
		public static int string_7f110091=0x7f110091;
		public static int string_7f110092=0x7f110092;
		public static int string_7f110093=0x7f110093;
		public static int string_7f110094=0x7f110094;
		public static int string_7f110095=0x7f110095;
		public static int string_7f110096=0x7f110096;
		public static int string_7f110097=0x7f110097;
		public static int string_7f110098=0x7f110098;
		public static int string_7f110099=0x7f110099;
		public static int string_7f11009a=0x7f11009a;
		public static int string_7f11009d=0x7f11009d;
		public static int string_7f1100a3=0x7f1100a3;
		public static int string_7f1100a4=0x7f1100a4;
		public static int string_7f1100a5=0x7f1100a5;
		public static int string_7f1100a6=0x7f1100a6;
		public static int string_7f1100a7=0x7f1100a7;
		public static int string_7f1100a8=0x7f1100a8;
		public static int string_7f1100a9=0x7f1100a9;
		public static int string_7f1100aa=0x7f1100aa;
		public static int string_7f1100ab=0x7f1100ab;
		public static int string_7f1100ac=0x7f1100ac;
		public static int string_7f1100ad=0x7f1100ad;
		public static int string_7f1100ae=0x7f1100ae;
		public static int string_7f1100af=0x7f1100af;
		public static int string_7f1100b0=0x7f1100b0;
		public static int string_7f1100b2=0x7f1100b2;
		public static int string_7f1100b9=0x7f1100b9;
		public static int string_7f1100ba=0x7f1100ba;
		public static int string_7f1100bb=0x7f1100bb;
		public static int string_7f1100bc=0x7f1100bc;
		public static int string_7f1100bd=0x7f1100bd;
		public static int string_7f1100be=0x7f1100be;
		public static int string_7f1100bf=0x7f1100bf;
		public static int string_7f1100c0=0x7f1100c0;
		public static int string_7f1100c1=0x7f1100c1;
		public static int string_7f1100c2=0x7f1100c2;
		public static int string_7f1100c3=0x7f1100c3;
		public static int string_7f1100c4=0x7f1100c4;
		public static int string_7f1100ce=0x7f1100ce;
		public static int string_7f1100d1=0x7f1100d1;
		public static int string_7f1100d3=0x7f1100d3;
		public static int string_7f1100e4=0x7f1100e4;
		public static int string_7f1100fb=0x7f1100fb;
		public static int string_7f11013a=0x7f11013a;
		public static int string_7f11013b=0x7f11013b;
		public static int string_7f11013c=0x7f11013c;
		public static int string_7f11013d=0x7f11013d;
		public static int string_7f11013e=0x7f11013e;
		public static int string_7f11013f=0x7f11013f;
		public static int string_7f110140=0x7f110140;
		public static int string_7f110141=0x7f110141;
		public static int string_7f110143=0x7f110143;
		public static int string_7f110144=0x7f110144;
		public static int string_7f110145=0x7f110145;
		public static int string_7f110146=0x7f110146;
		public static int string_7f110147=0x7f110147;
		public static int string_7f110148=0x7f110148;
		public static int string_7f110149=0x7f110149;
		public static int string_7f11014c=0x7f11014c;
		public static int string_7f11014d=0x7f11014d;
		public static int string_7f110153=0x7f110153;
		public static int string_7f110154=0x7f110154;
		public static int string_7f110155=0x7f110155;
		public static int string_7f110156=0x7f110156;
		public static int string_7f110157=0x7f110157;
		public static int string_7f110158=0x7f110158;
		public static int string_7f110159=0x7f110159;
		public static int string_7f11015a=0x7f11015a;
		public static int string_7f11015b=0x7f11015b;
		public static int string_7f11015c=0x7f11015c;
		public static int string_7f11015d=0x7f11015d;
		public static int string_7f11015e=0x7f11015e;
		public static int string_7f11015f=0x7f11015f;
		public static int string_7f110160=0x7f110160;
		public static int string_7f110161=0x7f110161;
		public static int string_7f110162=0x7f110162;
		public static int string_7f110163=0x7f110163;
		public static int string_7f110164=0x7f110164;
		public static int string_7f110165=0x7f110165;
		public static int string_7f110166=0x7f110166;
		public static int string_7f110167=0x7f110167;
		public static int string_7f110168=0x7f110168;
		public static int string_7f110169=0x7f110169;
		public static int string_7f11016a=0x7f11016a;
		public static int string_7f11016b=0x7f11016b;
		public static int string_7f11016c=0x7f11016c;
		public static int string_7f11016d=0x7f11016d;
		public static int string_7f11016e=0x7f11016e;
		public static int string_7f11016f=0x7f11016f;
		public static int string_7f110170=0x7f110170;
		public static int string_7f110171=0x7f110171;
		public static int string_7f110172=0x7f110172;
		public static int string_7f110173=0x7f110173;
		public static int string_7f110175=0x7f110175;
		public static int string_7f110176=0x7f110176;
		public static int string_7f11017b=0x7f11017b;
		public static int string_7f11017d=0x7f11017d;
		public static int string_7f11017e=0x7f11017e;
		public static int string_7f11017f=0x7f11017f;
		public static int string_7f110180=0x7f110180;
		public static int string_7f110181=0x7f110181;
		public static int string_7f110182=0x7f110182;
		public static int string_7f110183=0x7f110183;
		public static int string_7f110184=0x7f110184;
		public static int string_7f110185=0x7f110185;
		public static int string_7f110186=0x7f110186;
		public static int string_7f110187=0x7f110187;
		public static int string_7f110188=0x7f110188;
		public static int string_7f110189=0x7f110189;
		public static int string_7f11018a=0x7f11018a;
		public static int string_7f11018d=0x7f11018d;
		public static int string_7f11018e=0x7f11018e;
		public static int string_7f11018f=0x7f11018f;
		public static int string_7f110190=0x7f110190;
		public static int string_7f110191=0x7f110191;
		public static int string_7f110192=0x7f110192;
		public static int string_7f110193=0x7f110193;
		public static int string_7f110194=0x7f110194;
		public static int string_7f1101a7=0x7f1101a7;
		public static int string_7f1101a8=0x7f1101a8;
		public static int string_7f1101a9=0x7f1101a9;
		public static int string_7f1101aa=0x7f1101aa;
		public static int string_7f1101ab=0x7f1101ab;
		public static int string_7f1101ac=0x7f1101ac;
		public static int string_7f1101ad=0x7f1101ad;
		public static int string_7f1101ae=0x7f1101ae;
		public static int string_7f1101af=0x7f1101af;
		public static int string_7f1101b0=0x7f1101b0;
		public static int string_7f1101b1=0x7f1101b1;
		public static int string_7f1101b2=0x7f1101b2;
		public static int string_7f1101b3=0x7f1101b3;
		public static int string_7f1101b4=0x7f1101b4;
		public static int string_7f1101bb=0x7f1101bb;

		// Names the code reads, set from R.
		public static int loadingBackground = R.drawable.loading_background;
		/**
		 * qrCodeBackground and qrCodeForeground both read R.color; they are the colour ids in this
		 * string class. They are independent fields, like every pair here, and each keeps the
		 * value it got when StringIds initialised unless something assigns it.
		 */
		public static int qrCodeBackground = R.color.qrCodeBackground;
		public static int qrCodeForeground = R.color.qrCodeForeground;
	}
	/**
	 * Style ids as seven literals, then a large block whose fields read R.string. Readers of text
	 * such as dialogConfirm or appName therefore qualify them as StyleIds, not StringIds. Moving
	 * one into StringIds changes its qualified name and breaks every reader that uses the old one.
	 */
	public static final class StyleIds
	{
		/**
		 * After 0x7f120122 and 0x7f12027e, the last five values run without a gap from 0x7f12046f
		 * to 0x7f120473.
		 */
		public static int style_7f120122=0x7f120122;
		public static int style_7f12027e=0x7f12027e;
		public static int style_7f12046f=0x7f12046f;
		public static int style_7f120470=0x7f120470;
		public static int style_7f120471=0x7f120471;
		public static int style_7f120472=0x7f120472;
		public static int style_7f120473=0x7f120473;

		// Names the code reads, set from R.
		public static int CANCEL_TEXT = R.string.CANCEL_TEXT;
		/**
		 * This block is sorted by character code, so upper-case names come before lower-case ones,
		 * and an underscore sorts after capital letters. Keeping that order puts a new field next
		 * to any similar name. CONFIRM_TEXT here and dialogConfirm, dialog_confirm,
		 * permissionConfirm and popupConfirmText each read a different R.string entry.
		 */
		public static int CONFIRM_TEXT = R.string.CONFIRM_TEXT;
		public static int CONTENT_FORCE = R.string.CONTENT_FORCE;
		public static int CONTENT_OPTIONAL = R.string.CONTENT_OPTIONAL;
		public static int TITLE_FORCE = R.string.TITLE_FORCE;
		public static int TITLE_OPTIONAL = R.string.TITLE_OPTIONAL;
		public static int U = R.string.U;
		public static int addCalendarFailed = R.string.addCalendarFailed;
		public static int addCalendarSuccess = R.string.addCalendarSuccess;
		public static int addToCalendar = R.string.addToCalendar;
		public static int appName = R.string.appName;
		public static int bootPermissionContent = R.string.bootPermissionContent;
		public static int bootPermissionHint = R.string.bootPermissionHint;
		public static int bootPermissionTitle = R.string.bootPermissionTitle;
		public static int calendarAdded = R.string.calendarAdded;
		public static int calendarEventDescription = R.string.calendarEventDescription;
		public static int calendarEventTitle = R.string.calendarEventTitle;
		public static int calendarPermissionContent = R.string.calendarPermissionContent;
		public static int calendarPermissionTitle = R.string.calendarPermissionTitle;
		public static int copiedToClipboard = R.string.copiedToClipboard;
		public static int deletePasswordContent = R.string.deletePasswordContent;
		public static int deletePasswordSuccess = R.string.deletePasswordSuccess;
		public static int deletePasswordTitle = R.string.deletePasswordTitle;
		/**
		 * dialogCancel and dialog_cancel are separate R.string entries, as are dialogConfirm and
		 * dialog_confirm. Choosing the other spelling gives a different string id.
		 */
		public static int dialogCancel = R.string.dialogCancel;
		public static int dialogConfirm = R.string.dialogConfirm;
		public static int dialog_cancel = R.string.dialog_cancel;
		public static int dialog_confirm = R.string.dialog_confirm;
		public static int dialog_title = R.string.dialog_title;
		public static int downloadErrorText = R.string.downloadErrorText;
		public static int downloadingText = R.string.downloadingText;
		public static int floatPermissionContent = R.string.floatPermissionContent;
		public static int floatPermissionTitle = R.string.floatPermissionTitle;
		public static int imageSaved = R.string.imageSaved;
		public static int installedCardTitle = R.string.installedCardTitle;
		/**
		 * language_english and language_simplified_chinese each have a _local companion, and each
		 * of those reads its own R.string entry.
		 */
		public static int language_english = R.string.language_english;
		public static int language_english_local = R.string.language_english_local;
		public static int language_simplified_chinese = R.string.language_simplified_chinese;
		public static int language_simplified_chinese_local = R.string.language_simplified_chinese_local;
		public static int language_traditional_chinese = R.string.language_traditional_chinese;
		public static int notificationPermissionContent = R.string.notificationPermissionContent;
		public static int notificationPermissionTitle = R.string.notificationPermissionTitle;
		public static int passwordErrorHint = R.string.passwordErrorHint;
		public static int passwordRetryCountdown = R.string.passwordRetryCountdown;
		public static int permissionCancel = R.string.permissionCancel;
		public static int permissionConfirm = R.string.permissionConfirm;
		public static int permission_dialog_content = R.string.permission_dialog_content;
		public static int permission_dialog_title = R.string.permission_dialog_title;
		public static int popupCancelText = R.string.popupCancelText;
		public static int popupConfirmText = R.string.popupConfirmText;
		public static int privacyLinkFirst = R.string.privacyLinkFirst;
		public static int privacyLinkSecond = R.string.privacyLinkSecond;
		public static int privacyTextEnd = R.string.privacyTextEnd;
		public static int privacyTextMiddle = R.string.privacyTextMiddle;
		public static int privacyTextStart = R.string.privacyTextStart;
		public static int removeAppMessage = R.string.removeAppMessage;
		public static int removeAppTitle = R.string.removeAppTitle;
		public static int sdkFileManagerContent = R.string.sdkFileManagerContent;
		public static int sdkFileManagerTitle = R.string.sdkFileManagerTitle;
		public static int shareFailed = R.string.shareFailed;
		public static int share_app_not_found = R.string.share_app_not_found;
		public static int share_copy_unavailable = R.string.share_copy_unavailable;
		public static int share_save_unavailable = R.string.share_save_unavailable;
		public static int shortcutPermissionContent = R.string.shortcutPermissionContent;
		public static int shortcutPermissionTitle = R.string.shortcutPermissionTitle;
		public static int shortcut_permission_tip = R.string.shortcut_permission_tip;
		public static int shortcut_toast = R.string.shortcut_toast;
		public static int start_app_tip = R.string.start_app_tip;
		public static int statusDefault = R.string.statusDefault;
		public static int statusWaitingLoading = R.string.statusWaitingLoading;
		public static int storagePermissionContent = R.string.storagePermissionContent;
		public static int storagePermissionTitle = R.string.storagePermissionTitle;
		public static int x_app_launching = R.string.x_app_launching;
		public static int x_app_loading = R.string.x_app_loading;
		public static int x_app_update = R.string.x_app_update;
		public static int x_app_update_failed = R.string.x_app_update_failed;
	}
	// Attribute sets, each followed by the index of every attribute within its set.
	public static final class StyleableIds
	{
		/**
		 * Attribute-set array whose elements are the attribute ids listed in ascending order. With
		 * the platform's styled-attribute lookup, the array passed in fixes the order of the
		 * result, so position i in the returned TypedArray holds the attribute at element i here.
		 * The index fields below are those positions; reordering, inserting or removing an element
		 * needs every index after it renumbered.
		 */
		public static int[] styleable_7f030049={0x7f030049, 0x7f0300f3, 0x7f0300f4, 0x7f0303de, 0x7f0303df,
				0x7f0303e0, 0x7f0303e1, 0x7f0303e2, 0x7f0303e3, 0x7f0304ae};
		/**
		 * No initialiser, so Java gives this field its default of 0, which is the first element's
		 * position. Adding an initialiser other than 0 would break reads of that first attribute.
		 */
		public static int styleable_7f030049_attr_7f030049;
		/**
		 * Each index is the element's position: 0x7f0300f3 is element 1 of the array above, so
		 * this field is 1. The name pairs the set's first attribute, 7f030049, with the attribute
		 * being indexed.
		 */
		public static int styleable_7f030049_attr_7f0300f3=0x00000001;
		public static int styleable_7f030049_attr_7f0300f4=0x00000002;
		public static int styleable_7f030049_attr_7f0303de=0x00000003;
		public static int styleable_7f030049_attr_7f0303df=0x00000004;
		public static int styleable_7f030049_attr_7f0303e0=0x00000005;
		public static int styleable_7f030049_attr_7f0303e1=0x00000006;
		public static int styleable_7f030049_attr_7f0303e2=0x00000007;
		public static int styleable_7f030049_attr_7f0303e3=0x00000008;
		/**
		 * 0x7f0304ae is the tenth and last element, so its index is 9. Any index of 10 or more
		 * would fall outside this ten-element array.
		 */
		public static int styleable_7f030049_attr_7f0304ae=0x00000009;
		/**
		 * Second attribute set, 25 elements long, named after its first element 0x7f030396. The
		 * elements are exactly the unbroken run 0x7f030396 to 0x7f0303ae from AttrIds, in the same
		 * order.
		 */
		public static int[] styleable_7f030396={0x7f030396, 0x7f030397, 0x7f030398, 0x7f030399, 0x7f03039a,
				0x7f03039b, 0x7f03039c, 0x7f03039d, 0x7f03039e, 0x7f03039f, 0x7f0303a0, 0x7f0303a1, 0x7f0303a2,
				0x7f0303a3, 0x7f0303a4, 0x7f0303a5, 0x7f0303a6, 0x7f0303a7, 0x7f0303a8, 0x7f0303a9, 0x7f0303aa,
				0x7f0303ab, 0x7f0303ac, 0x7f0303ad, 0x7f0303ae};
		/**
		 * Like the first set's leading index, this one has no initialiser and holds Java's default
		 * 0, the position of 0x7f030396.
		 */
		public static int styleable_7f030396_attr_7f030396;
		public static int styleable_7f030396_attr_7f030397=0x00000001;
		public static int styleable_7f030396_attr_7f030398=0x00000002;
		public static int styleable_7f030396_attr_7f030399=0x00000003;
		public static int styleable_7f030396_attr_7f03039a=0x00000004;
		public static int styleable_7f030396_attr_7f03039b=0x00000005;
		public static int styleable_7f030396_attr_7f03039c=0x00000006;
		public static int styleable_7f030396_attr_7f03039d=0x00000007;
		public static int styleable_7f030396_attr_7f03039e=0x00000008;
		public static int styleable_7f030396_attr_7f03039f=0x00000009;
		/**
		 * From here the indices pass nine and continue in hex. 0x0000000a is 10, the position of
		 * 0x7f0303a0, since 0x7f0303a0 minus 0x7f030396 equals 10.
		 */
		public static int styleable_7f030396_attr_7f0303a0=0x0000000a;
		public static int styleable_7f030396_attr_7f0303a1=0x0000000b;
		public static int styleable_7f030396_attr_7f0303a2=0x0000000c;
		public static int styleable_7f030396_attr_7f0303a3=0x0000000d;
		public static int styleable_7f030396_attr_7f0303a4=0x0000000e;
		public static int styleable_7f030396_attr_7f0303a5=0x0000000f;
		public static int styleable_7f030396_attr_7f0303a6=0x00000010;
		public static int styleable_7f030396_attr_7f0303a7=0x00000011;
		public static int styleable_7f030396_attr_7f0303a8=0x00000012;
		public static int styleable_7f030396_attr_7f0303a9=0x00000013;
		public static int styleable_7f030396_attr_7f0303aa=0x00000014;
		public static int styleable_7f030396_attr_7f0303ab=0x00000015;
		public static int styleable_7f030396_attr_7f0303ac=0x00000016;
		public static int styleable_7f030396_attr_7f0303ad=0x00000017;
		/**
		 * The last index, 0x18 or 24, points at 0x7f0303ae, the final element of this 25-element
		 * array.
		 */
		public static int styleable_7f030396_attr_7f0303ae=0x00000018;

		// Names the code reads, set from R.
		public static int[] CircleProgress = R.styleable.CircleProgress;
		/**
		 * cornerRadius and the nine fields after it are positions into the CircleProgress array
		 * above, copied from R.styleable.CircleProgress_*. Use them only on a TypedArray obtained
		 * from that same array, because the same number means a different attribute in any other
		 * set. Their simple names, such as padding, progress and textColor, are generic, so write
		 * them qualified as StyleableIds.padding.
		 */
		public static int cornerRadius = R.styleable.CircleProgress_cornerRadius;
		public static int fillColor = R.styleable.CircleProgress_fillColor;
		public static int padding = R.styleable.CircleProgress_padding;
		public static int progress = R.styleable.CircleProgress_progress;
		public static int progressColor = R.styleable.CircleProgress_progressColor;
		public static int startAngle = R.styleable.CircleProgress_startAngle;
		public static int strokeWidth = R.styleable.CircleProgress_strokeWidth;
		public static int textColor = R.styleable.CircleProgress_textColor;
		public static int textSize = R.styleable.CircleProgress_textSize;
		public static int trackColor = R.styleable.CircleProgress_trackColor;
	}
	/**
	 * Three XML resource ids as literals, 0x7f140002, 0x7f140003 and 0x7f140005, with no named
	 * fields.
	 */
	public static final class XmlIds
	{
		public static int xml_7f140002=0x7f140002;
		public static int xml_7f140003=0x7f140003;
		public static int xml_7f140005=0x7f140005;
	}
	// Colours. Named as the code reads them, set from R.
	public static final class Color
	{
		/**
		 * searchTextFocused and searchTextNormal read two separate R.color entries. Colours are
		 * spread over ColorIds, Color, Colors, LookupContract and the lowercase class color, so a
		 * search for an existing colour field should check all five.
		 */
		public static int searchTextFocused = R.color.searchTextFocused;
		public static int searchTextNormal = R.color.searchTextNormal;
	}
	// Colours. Named as the code reads them, set from R.
	public static final class Colors
	{
		/**
		 * Reads the same R entry as ColorIds.popupBackground. This is a separate field with its
		 * own storage, set when Colors first initialises.
		 */
		public static int popupBackground = R.color.popupBackground;
	}
	// Colours used as defaults. Named as the code reads them, set from R.
	public static final class LookupContract
	{
		/**
		 * The only field in this class. It reads R.color.defaultBgColor and is reached as
		 * LookupContract.defaultBgColor.
		 */
		public static int defaultBgColor = R.color.defaultBgColor;
	}
	// Layouts. Named as the code reads them, set from R.
	public static final class MenuIds
	{
		/**
		 * Despite the class name, every field here reads R.layout. Most names match the resource
		 * name unchanged, but itemSaleCalendar, layoutAppHorizontal and layoutAppVertical are
		 * camelCase forms of item_sale_calendar, layout_app_horizontal and layout_app_vertical.
		 */
		public static int avatar_item = R.layout.avatar_item;
		public static int avatar_list = R.layout.avatar_list;
		/**
		 * Reads R.layout.banner, a layout id. IdIds.banner reads R.id.banner, so the two are
		 * different kinds of id with the same simple name.
		 */
		public static int banner = R.layout.banner;
		public static int banner_search = R.layout.banner_search;
		public static int camera_preview = R.layout.camera_preview;
		public static int card_item = R.layout.card_item;
		public static int constraint_image_text = R.layout.constraint_image_text;
		public static int contact_list = R.layout.contact_list;
		public static int detail_header = R.layout.detail_header;
		public static int image_overlay = R.layout.image_overlay;
		public static int itemSaleCalendar = R.layout.item_sale_calendar;
		public static int item_text = R.layout.item_text;
		public static int layoutAppHorizontal = R.layout.layout_app_horizontal;
		public static int layoutAppVertical = R.layout.layout_app_vertical;
		public static int list_screen = R.layout.list_screen;
		public static int loading = R.layout.loading;
		public static int placeholder = R.layout.placeholder;
		public static int profile = R.layout.profile;
		public static int profile_card = R.layout.profile_card;
		public static int recycler_loading = R.layout.recycler_loading;
		public static int refresh_list = R.layout.refresh_list;
		public static int search_app_list = R.layout.search_app_list;
		public static int search_list = R.layout.search_list;
		public static int settings_row = R.layout.settings_row;
		public static int shape = R.layout.shape;
		public static int shape_constraint = R.layout.shape_constraint;
		public static int shape_edit = R.layout.shape_edit;
		/**
		 * Reads R.layout.shape_frame. IdIds.shape_frame reads R.id.shape_frame, so the class name
		 * decides which kind of id a reader gets.
		 */
		public static int shape_frame = R.layout.shape_frame;
		public static int splash = R.layout.splash;
		public static int status_view = R.layout.status_view;
		public static int video = R.layout.video;
		public static int view_pager_tabs = R.layout.view_pager_tabs;
	}
	// Strings. Named as the code reads them, set from R.
	public static final class Strings
	{
		/**
		 * A single string id from R.string. The other named strings live in StyleIds, so this one
		 * is found only through Strings.
		 */
		public static int password_reset_tip = R.string.password_reset_tip;
	}
	// Colours. Named as the code reads them, set from R.
	public static final class color
	{
		/**
		 * Lowercase color is a different class from Color and Colors, because Java class names are
		 * case-sensitive. Its one field reads R.color.trans.
		 */
		public static int trans = R.color.trans;
	}
	// Layouts. Named as the code reads them, set from R.
	public static final class layout
	{
		/**
		 * Lowercase layout holds one field from R.layout, loading_dialog. The other named layouts
		 * are in LayoutIds and MenuIds.
		 */
		public static int loading_dialog = R.layout.loading_dialog;
	}
}
