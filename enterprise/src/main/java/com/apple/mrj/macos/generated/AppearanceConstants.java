/*
 * Gathers int, short and byte constants in one interface with no methods and no state, so a class
 * that implements it can use every name unqualified. Some blocks hold opaque 32-bit four-character
 * codes, some hold small ordinal runs, and some hold single-bit values that can be OR-ed together
 * without overlap. The declared Java type of each constant fixes the width it has when passed on.
 * Several names share one value, so a value alone cannot show which name produced it.
 */
package com.apple.mrj.macos.generated;

/**
 * Interface fields are implicitly public, static and final, and these are compile-time constants,
 * so Java copies their values into each class that uses them; a changed value here reaches a user
 * only once that user is recompiled.
 */
public interface AppearanceConstants {
	// Four-character codes
	int kTypeAppr = 1634758770;
	/**
	 * kTypeThmeAlias, kTagThme and kSelectorThme hold this same value, so a switch cannot list
	 * them as separate case labels.
	 */
	int kTypeThme = 1953000805;
	int kTypeSysf = 1937339238;
	int kTypeSsfn = 1936942702;
	/**
	 * Holds the same value as kTagVfnt.
	 */
	int kTypeVfnt = 1986424436;
	/**
	 * An exact duplicate of kTypeThme; editing only one of them makes comparisons between the two
	 * stop matching.
	 */
	int kTypeThmeAlias = 1953000805;
	int kTypePltn = 1886155886;
	int kTypeScen = 1935893870;
	int kTypeTsnd = 1953721956;
	/**
	 * kEntry1 to kEntry47 are int, while kEntry48 onward and the negative entries are short; a
	 * short widens to int without loss, but putting one of these int entries into a short needs an
	 * explicit cast.
	 */
	int kEntry1 = 1;
	int kEntry2 = 2;
	int kEntry3 = 3;
	int kEntry4 = 4;
	int kEntry5 = 5;
	int kEntry6 = 6;
	int kEntry7 = 7;
	int kEntry8 = 8;
	int kEntry9 = 9;
	int kEntry10 = 10;
	int kEntry11 = 11;
	int kEntry12 = 12;
	int kEntry13 = 13;
	int kEntry14 = 14;
	int kEntry15 = 15;
	int kEntry16 = 16;
	int kEntry17 = 17;
	int kEntry18 = 18;
	int kEntry19 = 19;
	int kEntry20 = 20;
	int kEntry21 = 21;
	int kEntry22 = 22;
	int kEntry23 = 23;
	int kEntry24 = 24;
	int kEntry25 = 25;
	int kEntry26 = 26;
	int kEntry27 = 27;
	int kEntry28 = 28;
	int kEntry29 = 29;
	int kEntry30 = 30;
	int kEntry31 = 31;
	int kEntry32 = 32;
	int kEntry33 = 33;
	int kEntry34 = 34;
	int kEntry35 = 35;
	int kEntry36 = 36;
	int kEntry37 = 37;
	int kEntry38 = 38;
	int kEntry39 = 39;
	int kEntry40 = 40;
	int kEntry41 = 41;
	int kEntry42 = 42;
	int kEntry43 = 43;
	int kEntry44 = 44;
	int kEntry45 = 45;
	int kEntry46 = 46;
	int kEntry47 = 47;
	short kEntry48 = 48;
	short kEntry49 = 49;
	short kEntry50 = 50;
	short kEntry51 = 51;
	/**
	 * Negative shorts keep their sign when widened, so (int) kEntryMinus1 is -1, while the same 16
	 * bits read as unsigned give 65535; the two match only after both are masked with 0xFFFF.
	 */
	short kEntryMinus1 = -1;
	short kEntryMinus2 = -2;
	/**
	 * Same numbers as kEntry1 to kEntry47 but declared short, so kItem5 == kEntry5 is true after
	 * widening.
	 */
	short kItem1 = 1;
	short kItem2 = 2;
	short kItem3 = 3;
	short kItem4 = 4;
	short kItem5 = 5;
	short kItem6 = 6;
	short kItem7 = 7;
	short kItem8 = 8;
	short kItem9 = 9;
	short kItem10 = 10;
	short kItem11 = 11;
	short kItem12 = 12;
	short kItem13 = 13;
	short kItem14 = 14;
	short kItem15 = 15;
	short kItem16 = 16;
	short kItem17 = 17;
	short kItem18 = 18;
	short kItem19 = 19;
	short kItem20 = 20;
	short kItem21 = 21;
	short kItem22 = 22;
	short kItem23 = 23;
	short kItem24 = 24;
	short kItem25 = 25;
	short kItem26 = 26;
	short kItem27 = 27;
	short kItem28 = 28;
	short kItem29 = 29;
	short kItem30 = 30;
	short kItem31 = 31;
	short kItem32 = 32;
	short kItem33 = 33;
	short kItem34 = 34;
	short kItem35 = 35;
	short kItem36 = 36;
	short kItem37 = 37;
	short kItem38 = 38;
	short kItem39 = 39;
	short kItem40 = 40;
	short kItem41 = 41;
	short kItem42 = 42;
	short kItem43 = 43;
	short kItem44 = 44;
	short kItem45 = 45;
	short kItem46 = 46;
	short kItem47 = 47;
	/**
	 * Same values as kEntryMinus1 and kEntryMinus2.
	 */
	short kItemMinus1 = -1;
	short kItemMinus2 = -2;
	/**
	 * No names are given for 3 to 5, so this run has a gap.
	 */
	int kMode0 = 0;
	int kMode1 = 1;
	int kMode2 = 2;
	int kMode6 = 6;
	int kMode7 = 7;
	int kMode8 = 8;
	/**
	 * Value 1 has no name here.
	 */
	int kVariant0 = 0;
	int kVariant2 = 2;
	int kVariant3 = 3;
	int kKind0 = 0;
	int kKind1 = 1;
	int kKind2 = 2;
	int kKind3 = 3;
	int kKind4 = 4;
	int kKind5 = 5;
	int kKind6 = 6;
	int kKind7 = 7;
	int kKind8 = 8;
	int kKind9 = 9;
	int kKind10 = 10;
	int kKind11 = 11;
	int kKind12 = 12;
	int kKind13 = 13;
	int kKind14 = 14;
	int kKind15 = 15;
	int kKind16 = 16;
	int kKind17 = 17;
	short kToggle0 = 0;
	short kToggle1 = 1;
	int kOption1 = 1;
	/**
	 * Value 2 has no name here.
	 */
	short kLevel0 = 0;
	short kLevel1 = 1;
	short kLevel3 = 3;
	/**
	 * kStyle256 breaks the run from 0 and equals kMask256, one bit above the others.
	 */
	int kStyle0 = 0;
	int kStyle1 = 1;
	int kStyle2 = 2;
	int kStyle256 = 256;
	int kOrder0 = 0;
	int kOrder1 = 1;
	int kOrder2 = 2;
	int kOrder3 = 3;
	/**
	 * Each mask is a single bit (256 is 1<<8, 512 is 1<<9, 1024 is 1<<10, 2048 is 1<<11, 32768 is
	 * 1<<15), so kMask256 | kMask1024 is 1280, and 1280 & kMask512 is 0 while 1280 & kMask1024 is
	 * 1024.
	 */
	int kMask256 = 256;
	int kMask512 = 512;
	int kMask1024 = 1024;
	int kMask2048 = 2048;
	/**
	 * 32768 fits in int but not in short, so (short) kMask32768 is -32768: the bit pattern
	 * survives but Java sees the sign flip.
	 */
	int kMask32768 = 32768;
	int kStep1 = 1;
	int kStep2 = 2;
	int kStep3 = 3;
	int kStep4 = 4;
	int kStep5 = 5;
	// Four-character codes
	int kTagName = 1851878757;
	/**
	 * Same value as kTypeThme.
	 */
	int kTagThme = 1953000805;
	int kTagVarn = 1986097774;
	int kTagLgsf = 1818719078;
	int kTagSmsf = 1936552806;
	/**
	 * Same value as kTypeVfnt.
	 */
	int kTagVfnt = 1986424436;
	int kTagVfsz = 1986425722;
	int kTagPatn = 1885434990;
	int kTagPatt = 1885434996;
	int kTagDpnm = 1685089901;
	int kTagDpal = 1685086572;
	int kTagDpan = 1685086574;
	int kTagHcnm = 1751346797;
	int kTagHcol = 1751347052;
	int kTagEpic = 1701865827;
	int kTagSnds = 1936614515;
	int kTagSndt = 1936614516;
	int kTagSmsk = 1936552811;
	int kTagUser = 1970496882;
	/**
	 * Same value as kIdSbar.
	 */
	int kTagSbar = 1935827314;
	/**
	 * Same value as kIdSbth.
	 */
	int kTagSbth = 1935832168;
	int kTagSmoo = 1936551791;
	int kTagSmos = 1936551795;
	int kTagColl = 1668246636;
	short kChoice0 = 0;
	short kChoice1 = 1;
	short kBranch0 = 0;
	short kBranch1 = 1;
	short kSelection0 = 0;
	short kSelection1 = 1;
	/**
	 * Parts form two separate runs, 0 to 6 and 100 to 107, with nothing named from 7 to 99.
	 */
	short kPart0 = 0;
	short kPart1 = 1;
	short kPart2 = 2;
	short kPart3 = 3;
	short kPart4 = 4;
	short kPart5 = 5;
	short kPart6 = 6;
	short kPart100 = 100;
	short kPart101 = 101;
	short kPart102 = 102;
	short kPart103 = 103;
	short kPart104 = 104;
	short kPart105 = 105;
	short kPart106 = 106;
	short kPart107 = 107;
	short kSlot0 = 0;
	short kSlot1 = 1;
	short kSlot2 = 2;
	short kSlot3 = 3;
	short kSlot4 = 4;
	short kSlot5 = 5;
	short kSlot6 = 6;
	short kRank0 = 0;
	short kRank1 = 1;
	short kRank2 = 2;
	short kRank3 = 3;
	/**
	 * Unordered, unrelated sizes rather than a run, so no value follows from its neighbours.
	 */
	int kSize16 = 16;
	int kSize21 = 21;
	int kSize3 = 3;
	int kSize19 = 19;
	int kSize24 = 24;
	short kPhase0 = 0;
	short kPhase1 = 1;
	short kPhase2 = 2;
	short kPhase3 = 3;
	short kPhase4 = 4;
	short kPhase5 = 5;
	/**
	 * A Java byte holds -128 to 127, so every value here fits; a new value above 127 would need a
	 * cast and turn negative.
	 */
	byte kAlign0 = 0;
	byte kAlign1 = 1;
	byte kAlign2 = 2;
	byte kAlign3 = 3;
	/**
	 * Single-bit bytes from 1 to 64; kBit1 | kBit4 yields the int 5 because Java promotes byte
	 * operands, so storing the result back in a byte needs a cast.
	 */
	byte kBit1 = 1;
	byte kBit2 = 2;
	byte kBit4 = 4;
	byte kBit8 = 8;
	byte kBit16 = 16;
	byte kBit32 = 32;
	byte kBit64 = 64;
	/**
	 * The same bit values as kBit, except that 8 has no name.
	 */
	byte kMark1 = 1;
	byte kMark2 = 2;
	byte kMark4 = 4;
	byte kMark16 = 16;
	byte kMark32 = 32;
	byte kMark64 = 64;
	byte kPlace0 = 0;
	byte kPlace1 = 1;
	byte kPlace2 = 2;
	/**
	 * Single-bit shorts; all five OR-ed together give 31.
	 */
	short kFeature1 = 1;
	short kFeature2 = 2;
	short kFeature4 = 4;
	short kFeature8 = 8;
	short kFeature16 = 16;
	/**
	 * All single bits except kAttribute24, which is kAttribute8 | kAttribute16, so (x &
	 * kAttribute24) != 0 holds when either bit is set, and only (x & 24) == 24 requires both.
	 */
	int kAttribute1 = 1;
	int kAttribute8 = 8;
	int kAttribute16 = 16;
	int kAttribute24 = 24;
	int kAttribute32 = 32;
	int kAttribute64 = 64;
	int kAttribute128 = 128;
	int kAttribute256 = 256;
	int kAttribute512 = 512;
	int kAttribute1024 = 1024;
	int kPosition0 = 0;
	int kPosition1 = 1;
	int kPosition2 = 2;
	int kPosition3 = 3;
	int kPosition4 = 4;
	int kPosition5 = 5;
	int kPosition6 = 6;
	int kPosition7 = 7;
	int kPosition8 = 8;
	int kPosition9 = 9;
	int kPosition10 = 10;
	/**
	 * Value 3 has no name in this run.
	 */
	short kCondition0 = 0;
	short kCondition1 = 1;
	short kCondition2 = 2;
	short kCondition4 = 4;
	short kCondition5 = 5;
	short kCondition6 = 6;
	/**
	 * Direction and orientation both run 0 to 3 with equal values, so a value alone cannot show
	 * which set it came from.
	 */
	short kDirection0 = 0;
	short kDirection1 = 1;
	short kDirection2 = 2;
	short kDirection3 = 3;
	short kOrientation0 = 0;
	short kOrientation1 = 1;
	short kOrientation2 = 2;
	short kOrientation3 = 3;
	short kProperty1 = 1;
	short kProperty2 = 2;
	short kProperty4 = 4;
	short kProperty8 = 8;
	/**
	 * Runs 0 to 12; kShape3Alias repeats 3 between kShape8 and kShape9 instead of adding a new
	 * value.
	 */
	short kShape0 = 0;
	short kShape1 = 1;
	short kShape2 = 2;
	short kShape3 = 3;
	short kShape4 = 4;
	short kShape5 = 5;
	short kShape6 = 6;
	short kShape7 = 7;
	short kShape8 = 8;
	/**
	 * Equal to kShape3, so a switch cannot use both as case labels.
	 */
	short kShape3Alias = 3;
	short kShape9 = 9;
	short kShape10 = 10;
	short kShape11 = 11;
	short kShape12 = 12;
	short kLane0 = 0;
	short kLane1 = 1;
	short kLane2 = 2;
	short kTier0 = 0;
	short kTier1 = 1;
	short kTier2 = 2;
	short kSide0 = 0;
	short kSide1 = 1;
	/**
	 * Single-bit shorts where 8 has no name; the largest, 2048, fits well inside a short.
	 */
	short kSetting4 = 4;
	short kSetting16 = 16;
	short kSetting32 = 32;
	short kSetting64 = 64;
	short kSetting128 = 128;
	short kSetting256 = 256;
	short kSetting512 = 512;
	short kSetting1024 = 1024;
	short kSetting2048 = 2048;
	/**
	 * Same values as kSetting64 through kSetting512.
	 */
	short kExtra64 = 64;
	short kExtra128 = 128;
	short kExtra256 = 256;
	short kExtra512 = 512;
	/**
	 * kHint0 is the empty set and the rest are single bits, so kHint1 | kHint4 is 5 and OR-ing in
	 * kHint0 changes nothing.
	 */
	int kHint0 = 0;
	int kHint1 = 1;
	int kHint2 = 2;
	int kHint4 = 4;
	int kHint8 = 8;
	/**
	 * Equal to kIdZero, which sits inside the code block below.
	 */
	int kIdNone = 0;
	// Four-character codes
	int kIdWmov = 2003660662;
	int kIdWgro = 2003268207;
	int kIdUmov = 1970106230;
	int kIdUgro = 1969713775;
	int kIdDmov = 1684893558;
	int kIdAmov = 1634561910;
	int kIdImov = 1768779638;
	int kIdSlth = 1936487528;
	int kIdSlgh = 1936484200;
	/**
	 * Same value as kTagSbth.
	 */
	int kIdSbth = 1935832168;
	int kIdSbgh = 1935828840;
	int kIdSbad = 1935827300;
	int kIdSbai = 1935827305;
	int kIdDrag = 1685217639;
	/**
	 * A plain zero among the codes, equal to kIdNone.
	 */
	int kIdZero = 0;
	int kIdMnuo = 1835955567;
	int kIdMnuc = 1835955555;
	int kIdMnui = 1835955561;
	int kIdMnus = 1835955571;
	int kIdWclp = 2003004528;
	int kIdWcle = 2003004517;
	int kIdWclx = 2003004536;
	int kIdWclr = 2003004530;
	int kIdWzmp = 2004512112;
	int kIdWzme = 2004512101;
	int kIdWzmx = 2004512120;
	int kIdWzmr = 2004512114;
	int kIdWcop = 2003005296;
	int kIdWcoe = 2003005285;
	int kIdWcox = 2003005304;
	int kIdWcor = 2003005298;
	int kIdWdbd = 2003067492;
	int kIdUclp = 1969450096;
	int kIdUcle = 1969450085;
	int kIdUclx = 1969450104;
	int kIdUclr = 1969450098;
	int kIdUzmp = 1970957680;
	int kIdUzme = 1970957669;
	int kIdUzmx = 1970957688;
	int kIdUzmr = 1970957682;
	int kIdUcop = 1969450864;
	int kIdUcoe = 1969450853;
	int kIdUcox = 1969450872;
	int kIdUcor = 1969450866;
	int kIdUdbd = 1969513060;
	int kIdWopn = 2003791982;
	int kIdWcls = 2003004531;
	int kIdWzmi = 2004512105;
	int kIdWzmo = 2004512111;
	int kIdWcol = 2003005292;
	int kIdWexp = 2003138672;
	int kIdWact = 2002871156;
	int kIdUopn = 1970237550;
	int kIdUcls = 1969450099;
	int kIdUzmi = 1970957673;
	int kIdUzmo = 1970957679;
	int kIdUcol = 1969450860;
	int kIdUexp = 1969584240;
	int kIdUact = 1969316724;
	int kIdDopn = 1685024878;
	int kIdDlgc = 1684825955;
	int kIdAopn = 1634693230;
	int kIdAltc = 1634497635;
	int kIdPwop = 1886875504;
	int kIdPwcl = 1886872428;
	int kIdBtnp = 1651797616;
	int kIdBtne = 1651797605;
	int kIdBtnx = 1651797624;
	int kIdBtnr = 1651797618;
	int kIdDbtp = 1684173936;
	int kIdDbte = 1684173925;
	int kIdDbtx = 1684173944;
	int kIdDbtr = 1684173938;
	int kIdCbtp = 1667396720;
	int kIdCbte = 1667396709;
	int kIdCbtx = 1667396728;
	int kIdCbtr = 1667396722;
	int kIdChkp = 1667787632;
	int kIdChke = 1667787621;
	int kIdChkx = 1667787640;
	int kIdChkr = 1667787634;
	int kIdRadp = 1918985328;
	int kIdRade = 1918985317;
	int kIdRadx = 1918985336;
	int kIdRadr = 1918985330;
	int kIdSbap = 1935827312;
	int kIdSbae = 1935827301;
	int kIdSbax = 1935827320;
	/**
	 * Same value as kTagSbar.
	 */
	int kIdSbar = 1935827314;
	int kIdSbte = 1935832165;
	int kIdSbtp = 1935832176;
	int kIdSlte = 1936487525;
	int kIdSltp = 1936487536;
	int kIdBlno = 1651273327;
	int kIdBlnc = 1651273315;
	int kIdBevp = 1650816624;
	int kIdBeve = 1650816613;
	int kIdBevx = 1650816632;
	int kIdBevr = 1650816626;
	int kIdLaup = 1818326384;
	int kIdLadp = 1818322032;
	int kIdLare = 1818325605;
	int kIdLarx = 1818325624;
	int kIdLaur = 1818326386;
	int kIdLadr = 1818322034;
	int kIdPopp = 1886351472;
	int kIdPope = 1886351461;
	int kIdPopx = 1886351480;
	int kIdPopr = 1886351474;
	int kIdDscp = 1685283696;
	int kIdDsce = 1685283685;
	int kIdDscx = 1685283704;
	int kIdDscr = 1685283698;
	int kIdTabp = 1952539248;
	int kIdTabe = 1952539237;
	int kIdTabx = 1952539256;
	int kIdTabr = 1952539250;
	int kIdDthi = 1685350505;
	int kIdDtuh = 1685353832;
	int kIdDtdr = 1685349490;
	int kIdFtrs = 1718907507;
	int kIdFsel = 1718838636;
	int kIdFnew = 1718510967;
	int kIdFdrp = 1717858928;
	int kIdFcpd = 1717792868;
	int kIdFral = 1718772076;
	int kIdFlap = 1718378864;
	int kIdDski = 1685285737;
	int kIdDske = 1685285733;
	int kIdFdon = 1717858158;
	int kIdFdof = 1717858150;
	int kFormat0 = 0;
	int kFormat1 = 1;
	int kFormat2 = 2;
	int kCase0 = 0;
	int kCase1 = 1;
	int kCase2 = 2;
	int kCase3 = 3;
	int kCase4 = 4;
	int kCase5 = 5;
	int kCase6 = 6;
	int kCase7 = 7;
	int kCase8 = 8;
	int kCase9 = 9;
	int kCase10 = 10;
	int kCase11 = 11;
	int kCase12 = 12;
	int kCase13 = 13;
	int kCase14 = 14;
	int kCase15 = 15;
	int kCase16 = 16;
	int kCase17 = 17;
	int kCase18 = 18;
	int kCase19 = 19;
	int kCase20 = 20;
	/**
	 * Six consecutive negative shorts counting down from -30560 to -30565; they widen to int
	 * unchanged, so an int status compares equal to them directly.
	 */
	short kStatusNeg30560 = -30560;
	short kStatusNeg30561 = -30561;
	short kStatusNeg30562 = -30562;
	short kStatusNeg30563 = -30563;
	short kStatusNeg30564 = -30564;
	short kStatusNeg30565 = -30565;
	/**
	 * Starts at 1, not 0, and runs without gaps to 23.
	 */
	int kCategory1 = 1;
	int kCategory2 = 2;
	int kCategory3 = 3;
	int kCategory4 = 4;
	int kCategory5 = 5;
	int kCategory6 = 6;
	int kCategory7 = 7;
	int kCategory8 = 8;
	int kCategory9 = 9;
	int kCategory10 = 10;
	int kCategory11 = 11;
	int kCategory12 = 12;
	int kCategory13 = 13;
	int kCategory14 = 14;
	int kCategory15 = 15;
	int kCategory16 = 16;
	int kCategory17 = 17;
	int kCategory18 = 18;
	int kCategory19 = 19;
	int kCategory20 = 20;
	int kCategory21 = 21;
	int kCategory22 = 22;
	int kCategory23 = 23;
	int kElement1 = 1;
	int kElement2 = 2;
	int kElement3 = 3;
	int kElement4 = 4;
	int kElement5 = 5;
	int kElement6 = 6;
	int kElement7 = 7;
	int kElement8 = 8;
	int kElement9 = 9;
	int kElement10 = 10;
	int kElement11 = 11;
	int kElement12 = 12;
	int kElement13 = 13;
	int kElement14 = 14;
	int kElement15 = 15;
	int kElement16 = 16;
	int kElement17 = 17;
	int kElement18 = 18;
	int kElement19 = 19;
	int kElement20 = 20;
	int kElement21 = 21;
	int kElement22 = 22;
	int kElement23 = 23;
	int kElement24 = 24;
	int kElement25 = 25;
	int kElement26 = 26;
	int kElement27 = 27;
	int kElement28 = 28;
	int kElement29 = 29;
	int kElement30 = 30;
	int kElement31 = 31;
	int kElement32 = 32;
	int kElement33 = 33;
	int kElement34 = 34;
	int kElement35 = 35;
	int kElement36 = 36;
	int kElement37 = 37;
	int kElement38 = 38;
	/**
	 * Same value as kTypeThme, kTypeThmeAlias and kTagThme.
	 */
	int kSelectorThme = 1953000805;
	/**
	 * kFlag0 is the empty set and the others are single bits; 2 and 8 have no name here.
	 */
	int kFlag0 = 0;
	int kFlag1 = 1;
	int kFlag4 = 4;
	int kFlag16 = 16;
	int kFlag32 = 32;
	int kSpan25 = 25;
}
