/*
 * Declares int constants only, with no methods; as interface fields they are implicitly public,
 * static and final, so the explicit modifiers change nothing. Code reads them either qualified, as
 * GestaltConstants.x, or unqualified in any class that implements the interface. Every value is a
 * compile-time constant, so javac copies it into each class that reads it, and an edited value
 * reaches those classes only after they are recompiled. Most declarations come in runs where one
 * large positive value is followed by small counters, single-bit flags or masks. Several names
 * share a value, so a value cannot serve as a unique key back to a name.
 */
package com.apple.mrj.macos.generated;

public interface GestaltConstants
{
	/**
	 * a opens the first run, followed by b, c and d with 0, 1 and 2. Only declaration order groups
	 * a run with the large value before it; nothing in the interface ties them together.
	 */
	public static final int a = 1633969266;
	public static final int b = 0;
	public static final int c = 1;
	public static final int d = 2;
	public static final int e = 1634103411;
	/**
	 * f is 65535, which is 0x0000FFFF: the low 16 bits set and the high 16 clear.
	 */
	public static final int f = 65535;
	/**
	 * g through q count 1 to 11 with no gap, so eleven distinct values, none of them 0.
	 */
	public static final int g = 1;
	public static final int h = 2;
	public static final int i = 3;
	public static final int j = 4;
	public static final int k = 5;
	public static final int l = 6;
	public static final int m = 7;
	public static final int n = 8;
	public static final int o = 9;
	public static final int p = 10;
	public static final int q = 11;
	/**
	 * r is -65536, which is 0xFFFF0000 in two's complement and exactly the bitwise complement of
	 * f. So ~f == r, f | r == -1 and f & r == 0. For x = 0x12345678, x & r gives 0x12340000 and x
	 * & f gives 0x5678.
	 */
	public static final int r = -65536;
	/**
	 * s is 16, the number of bits f covers. So (x & r) >>> s and x >>> s yield the same upper half
	 * of x. For 0x12345678 both give 0x1234.
	 */
	public static final int s = 16;
	/**
	 * t, u and v are 29, 30 and 31 and do not continue the run of s. They are the three largest
	 * shift counts that stay inside an int; 1 << 31 is already negative (Integer.MIN_VALUE).
	 */
	public static final int t = 29;
	public static final int u = 30;
	public static final int v = 31;
	/**
	 * w is followed by x through D, which count 0 to 6 with no gap, seven values in all.
	 */
	public static final int w = 1634494835;
	public static final int x = 0;
	public static final int y = 1;
	public static final int z = 2;
	public static final int A = 3;
	public static final int B = 4;
	public static final int C = 5;
	public static final int D = 6;
	public static final int E = 1634758770;
	public static final int F = 0;
	public static final int G = 1;
	/**
	 * Not every large value heads a run: H is followed directly by another large value, I, with no
	 * small values between them.
	 */
	public static final int H = 1634760306;
	public static final int I = 1634886176;
	public static final int J = 0;
	public static final int K = 1634952054;
	public static final int L = 1634952050;
	public static final int M = 0;
	public static final int N = 1;
	public static final int O = 1635016992;
	public static final int P = 0;
	public static final int Q = 1635019638;
	public static final int R = 1635019883;
	/**
	 * S and T are two more large values declared back to back before the 0, 1, 2 run of U, V and
	 * W.
	 */
	public static final int S = 1630500216;
	public static final int T = 1650618232;
	public static final int U = 0;
	public static final int V = 1;
	public static final int W = 2;
	public static final int X = 1650682987;
	public static final int Y = 1112753249;
	public static final int Z = 0;
	public static final int ba = 1;
	/**
	 * bb and bc are adjacent large values. The run after bc is 0, 1, 2, 4, which skips 3, so bg is
	 * a single bit rather than the next count.
	 */
	public static final int bb = 1667395438;
	public static final int bc = 1667658343;
	public static final int bd = 0;
	public static final int be = 1;
	public static final int bf = 2;
	public static final int bg = 4;
	public static final int bh = 1668052078;
	public static final int bi = 1668117601;
	public static final int bj = 0;
	public static final int bk = 1;
	public static final int bl = 1668117603;
	/**
	 * bm to by are not declared in ascending order: 272 comes before 260. Only 256 and 512 are
	 * single bits, and by (768) equals bm | bq. OR-ing two of the others mixes their bits; for
	 * example, 260 | 261 is simply 261.
	 */
	public static final int bm = 256;
	public static final int bn = 272;
	public static final int bo = 260;
	public static final int bp = 261;
	public static final int bq = 512;
	public static final int br = 528;
	public static final int bs = 529;
	public static final int bt = 530;
	public static final int bu = 531;
	public static final int bv = 592;
	public static final int bw = 608;
	public static final int bx = 609;
	public static final int by = 768;
	public static final int bz = 1668183148;
	public static final int bA = 1;
	public static final int bB = 0;
	public static final int bC = 1;
	public static final int bD = 1668247150;
	public static final int bE = 0;
	public static final int bF = 1;
	public static final int bG = 2;
	public static final int bH = 3;
	public static final int bI = 1668311922;
	/**
	 * bJ repeats the value of bI exactly, so a switch cannot use both as case labels; javac
	 * rejects the duplicate label.
	 */
	public static final int bJ = 1668311922;
	public static final int bK = 1668312692;
	public static final int bL = 1668247660;
	public static final int bM = 1668314484;
	public static final int bN = 1668314470;
	/**
	 * bO to bS count 0 to 4, but bT to cb then jump to 257–268 and leave out 258, 261 and 267. bV
	 * is 260, the same as bo declared earlier, so those two names collide as well.
	 */
	public static final int bO = 0;
	public static final int bP = 1;
	public static final int bQ = 2;
	public static final int bR = 3;
	public static final int bS = 4;
	public static final int bT = 257;
	public static final int bU = 259;
	public static final int bV = 260;
	public static final int bW = 262;
	public static final int bX = 263;
	public static final int bY = 264;
	public static final int bZ = 265;
	public static final int ca = 266;
	public static final int cb = 268;
	public static final int cc = 1668443424;
	public static final int cd = 0;
	public static final int ce = 1;
	public static final int cf = 2;
	public static final int cg = 1668511346;
	public static final int ch = 1668571766;
	public static final int ci = 1684169059;
	public static final int cj = 0;
	public static final int ck = 1684239226;
	public static final int cl = 1684434532;
	public static final int cm = 1684628340;
	public static final int cn = 0;
	public static final int co = 1684632684;
	public static final int cp = 0;
	public static final int cq = 1;
	public static final int cr = 1684828007;
	/**
	 * cs is 1, and the following ct and cu restart at 0 and 1. The same small numbers therefore
	 * appear under several names in a row.
	 */
	public static final int cs = 1;
	public static final int ct = 0;
	public static final int cu = 1;
	public static final int cv = 1684762744;
	public static final int cw = 0;
	public static final int cx = 1;
	public static final int cy = 1685089398;
	public static final int cz = 1685089401;
	/**
	 * cA to cF are 0, 2, 3, 4, 5, 6. The value 1 is skipped, so the names cannot be mapped to
	 * positions by subtracting cA.
	 */
	public static final int cA = 0;
	public static final int cB = 2;
	public static final int cC = 3;
	public static final int cD = 4;
	public static final int cE = 5;
	public static final int cF = 6;
	public static final int cG = 1685217639;
	public static final int cH = 0;
	public static final int cI = 1;
	public static final int cJ = 2;
	public static final int cK = 3;
	public static final int cL = 4;
	public static final int cM = 1685285223;
	public static final int cN = 1685352550;
	public static final int cO = 4;
	public static final int cP = 1685352568;
	public static final int cQ = 1700885369;
	public static final int cR = 0;
	public static final int cS = 1;
	public static final int cT = 2;
	public static final int cU = 3;
	public static final int cV = 1701082222;
	public static final int cW = 0;
	public static final int cX = 1;
	public static final int cY = 1702260340;
	public static final int cZ = 0;
	public static final int da = 1;
	public static final int db = 2;
	public static final int dc = 1702126188;
	public static final int dd = 1717724009;
	public static final int de = 0;
	public static final int df = 1;
	public static final int dg = 1717724022;
	public static final int dh = 17;
	public static final int di = 1718382713;
	public static final int dj = 0;
	public static final int dk = 1;
	public static final int dl = 2;
	public static final int dm = 1718510706;
	/**
	 * dn to dy count 0 to 4 and then 6 to 11, skipping 5. There are eleven names over a span of
	 * twelve numbers.
	 */
	public static final int dn = 0;
	public static final int dp = 1;
	public static final int dq = 2;
	public static final int dr = 3;
	public static final int ds = 4;
	public static final int dt = 6;
	public static final int du = 7;
	public static final int dv = 8;
	public static final int dw = 9;
	public static final int dx = 10;
	public static final int dy = 11;
	public static final int dz = 1718578276;
	public static final int dA = 0;
	public static final int dB = 1;
	public static final int dC = 2;
	public static final int dD = 3;
	public static final int dE = 4;
	public static final int dF = 5;
	public static final int dG = 1718578277;
	public static final int dH = 1718578804;
	public static final int dI = 0;
	public static final int dJ = 1718646048;
	public static final int dK = 0;
	public static final int dL = 1;
	public static final int dM = 2;
	public static final int dN = 3;
	public static final int dO = 1718820896;
	/**
	 * dP to eb count 0 to 10 and then 12 and 13, skipping 11.
	 */
	public static final int dP = 0;
	public static final int dQ = 1;
	public static final int dR = 2;
	public static final int dS = 3;
	public static final int dT = 4;
	public static final int dU = 5;
	public static final int dV = 6;
	public static final int dW = 7;
	public static final int dX = 8;
	public static final int dY = 9;
	public static final int dZ = 10;
	public static final int ea = 12;
	public static final int eb = 13;
	public static final int ec = 1718773092;
	public static final int ed = 0;
	public static final int ee = 1718840608;
	public static final int ef = 1719166578;
	public static final int eg = 0;
	public static final int eh = 1;
	public static final int ei = 2;
	public static final int ej = 3;
	public static final int ek = 1734768737;
	/**
	 * el, em and en are the single bits 1, 2 and 4. Any mix of them is distinct, and all three
	 * OR-ed together give 7.
	 */
	public static final int el = 1;
	public static final int em = 2;
	public static final int en = 4;
	public static final int eo = 1735550584;
	public static final int ep = 66048;
	public static final int eq = 1751414642;
	/**
	 * er to eA rise sparsely: 0, 1, 3, 4, 7, 19, 21, 22, 24, 30. Neighbouring names are not
	 * neighbouring numbers.
	 */
	public static final int er = 0;
	public static final int es = 1;
	public static final int et = 3;
	public static final int eu = 4;
	public static final int ev = 7;
	public static final int ew = 19;
	public static final int ex = 21;
	public static final int ey = 22;
	public static final int ez = 24;
	public static final int eA = 30;
	public static final int eB = 1751477360;
	public static final int eC = 0;
	public static final int eD = 1;
	public static final int eE = 30;
	public static final int eF = 31;
	public static final int eG = 1752326500;
	/**
	 * eH has the same large value as nC, declared much later (1097887852). Equality tests cannot
	 * tell the two apart.
	 */
	public static final int eH = 1097887852;
	public static final int eI = 1768123760;
	public static final int eJ = 1768124270;
	public static final int eK = 0;
	public static final int eL = 1;
	public static final int eM = 2;
	public static final int eN = 3;
	public static final int eO = 4;
	public static final int eP = 1768190832;
	public static final int eQ = 1801610272;
	/**
	 * eR to fv climb from 1 to 17, then take 20, 21, 24 and 27 to 30, then jump to 195–201. The
	 * last seven are consecutive again.
	 */
	public static final int eR = 1;
	public static final int eS = 2;
	public static final int eT = 3;
	public static final int eU = 4;
	public static final int eV = 5;
	public static final int eW = 6;
	public static final int eX = 7;
	public static final int eY = 8;
	public static final int eZ = 9;
	public static final int fa = 10;
	public static final int fb = 11;
	public static final int fc = 12;
	public static final int fd = 13;
	public static final int fe = 14;
	public static final int ff = 15;
	public static final int fg = 16;
	public static final int fh = 17;
	public static final int fi = 20;
	public static final int fj = 21;
	public static final int fk = 24;
	public static final int fl = 27;
	public static final int fm = 28;
	public static final int fn = 29;
	public static final int fo = 30;
	public static final int fp = 195;
	public static final int fq = 196;
	public static final int fr = 197;
	public static final int fs = 198;
	public static final int ft = 199;
	public static final int fu = 200;
	public static final int fv = 201;
	public static final int fw = 1802855526;
	public static final int fx = 1819108717;
	public static final int fy = 1819435373;
	public static final int fz = 1835098984;
	/**
	 * fA onward forms one long non-decreasing run from 1 up to 128, with gS as the exception noted
	 * below. Many neighbours share a value, for example fX/fY at 27, gl/gm/gn at 41 and gU through
	 * gX at 72. A switch can therefore list only one name per value.
	 */
	public static final int fA = 1;
	public static final int fB = 2;
	public static final int fC = 3;
	public static final int fD = 4;
	public static final int fE = 5;
	public static final int fF = 6;
	public static final int fG = 7;
	public static final int fH = 8;
	public static final int fI = 9;
	public static final int fJ = 10;
	public static final int fK = 11;
	public static final int fL = 12;
	public static final int fM = 13;
	public static final int fN = 17;
	public static final int fO = 18;
	public static final int fP = 19;
	public static final int fQ = 20;
	public static final int fR = 21;
	public static final int fS = 22;
	public static final int fT = 23;
	public static final int fU = 24;
	public static final int fV = 25;
	public static final int fW = 26;
	public static final int fX = 27;
	/**
	 * fY equals fX (27), the first repeated value in this run, so the names that follow no longer
	 * match their position by count.
	 */
	public static final int fY = 27;
	public static final int fZ = 29;
	public static final int ga = 30;
	public static final int gb = 32;
	public static final int gc = 33;
	public static final int gd = 34;
	public static final int ge = 35;
	public static final int gf = 36;
	public static final int gg = 37;
	public static final int gh = 38;
	public static final int gi = 39;
	public static final int gj = 40;
	/**
	 * gk repeats gj's 40, and gl, gm and gn then all carry 41.
	 */
	public static final int gk = 40;
	public static final int gl = 41;
	public static final int gm = 41;
	public static final int gn = 41;
	public static final int go = 42;
	public static final int gp = 42;
	public static final int gq = 44;
	public static final int gr = 45;
	public static final int gs = 45;
	public static final int gt = 47;
	public static final int gu = 48;
	public static final int gv = 49;
	public static final int gw = 49;
	public static final int gx = 50;
	public static final int gy = 52;
	public static final int gz = 53;
	public static final int gA = 54;
	public static final int gB = 55;
	public static final int gC = 56;
	public static final int gD = 57;
	public static final int gE = 58;
	/**
	 * gE, gF and gG share 58, and gH and gI both carry 60, which leaves 59 and 61 unused.
	 */
	public static final int gF = 58;
	public static final int gG = 58;
	public static final int gH = 60;
	public static final int gI = 60;
	public static final int gJ = 62;
	public static final int gK = 65;
	public static final int gL = 65;
	public static final int gM = 67;
	public static final int gN = 67;
	public static final int gO = 68;
	public static final int gP = 68;
	public static final int gQ = 69;
	public static final int gR = 69;
	/**
	 * gS is 68, the same as gO and gP, even though it is declared after gR's 69. Declaration order
	 * is therefore not value order here.
	 */
	public static final int gS = 68;
	public static final int gT = 71;
	public static final int gU = 72;
	public static final int gV = 72;
	/**
	 * gU, gV, gW and gX all carry 72: four names for a single value.
	 */
	public static final int gW = 72;
	public static final int gX = 72;
	public static final int gY = 74;
	public static final int gZ = 75;
	public static final int ha = 75;
	public static final int hb = 77;
	public static final int hc = 78;
	public static final int hd = 80;
	public static final int he = 84;
	public static final int hf = 85;
	public static final int hg = 88;
	public static final int hh = 89;
	public static final int hi = 89;
	public static final int hj = 92;
	public static final int hk = 94;
	public static final int hl = 98;
	public static final int hm = 99;
	public static final int hn = 99;
	public static final int ho = 100;
	/**
	 * hm/hn (99), ho/hp (100), hs/ht (104) and hu/hv (105) are pairs, and hw, hx and hy below all
	 * share 106.
	 */
	public static final int hp = 100;
	public static final int hq = 102;
	public static final int hr = 103;
	public static final int hs = 104;
	public static final int ht = 104;
	public static final int hu = 105;
	public static final int hv = 105;
	public static final int hw = 106;
	public static final int hx = 106;
	public static final int hy = 106;
	public static final int hz = 108;
	public static final int hA = 109;
	public static final int hB = 112;
	public static final int hC = 115;
	public static final int hD = 116;
	public static final int hE = 117;
	public static final int hF = 118;
	public static final int hG = 119;
	public static final int hH = 120;
	public static final int hI = 121;
	public static final int hJ = 122;
	public static final int hK = 123;
	public static final int hL = 124;
	public static final int hM = 126;
	public static final int hN = 128;
	/**
	 * After hN's 128, the values leave the dense run. hO to hT are 310, 306, 307, 312, 313, 314,
	 * which are not in ascending order, and they are followed by 406, 510 and the 512–515 block.
	 */
	public static final int hO = 310;
	public static final int hP = 306;
	public static final int hQ = 307;
	public static final int hR = 312;
	public static final int hS = 313;
	public static final int hT = 314;
	public static final int hU = 406;
	public static final int hV = 510;
	public static final int hW = 512;
	/**
	 * hX repeats hW's 512, and hY to ia continue with 513 to 515.
	 */
	public static final int hX = 512;
	public static final int hY = 513;
	public static final int hZ = 514;
	public static final int ia = 515;
	public static final int ib = 1206;
	/**
	 * ic to im add no new numbers. Each repeats a value from the run above: 94 as hk, 53 as gz, 98
	 * as hl, 36 as gf, 60 as gH, 22 as fS, 35 as ge, 78 as hc, 20 as fQ and 26 as fW.
	 */
	public static final int ic = 94;
	public static final int id = 53;
	public static final int ie = 98;
	public static final int ig = 36;
	public static final int ih = 60;
	public static final int ii = 22;
	public static final int ij = 35;
	public static final int ik = 78;
	public static final int il = 20;
	public static final int im = 26;
	/**
	 * in is -16395, one of only two negative values in the interface; r is the other.
	 */
	public static final int in = -16395;
	public static final int io = 1835101298;
	public static final int ip = 1835165032;
	public static final int iq = 0;
	public static final int ir = 1;
	public static final int is = 2;
	public static final int it = 1835365235;
	public static final int iu = 1835363957;
	/**
	 * iv is 1, and iw to iz then read 0, 1, 1, 2, so ix and iy share 1.
	 */
	public static final int iv = 1;
	public static final int iw = 0;
	public static final int ix = 1;
	public static final int iy = 1;
	public static final int iz = 2;
	public static final int iA = 1835426930;
	public static final int iB = 1835623278;
	public static final int iC = 1835627363;
	public static final int iD = 0;
	public static final int iE = 2;
	public static final int iF = 1835628644;
	/**
	 * iG carries the same large value as iF, so the two are interchangeable wherever they are
	 * compared.
	 */
	public static final int iG = 1835628644;
	public static final int iH = 0;
	public static final int iI = 0;
	public static final int iJ = 1;
	public static final int iK = 2;
	public static final int iL = 3;
	public static final int iM = 1836346475;
	public static final int iN = 1835884912;
	public static final int iO = 0;
	public static final int iP = 1835889952;
	public static final int iQ = 0;
	public static final int iR = 1;
	public static final int iS = 2;
	public static final int iT = 3;
	public static final int iU = 4;
	public static final int iV = 5;
	public static final int iW = 1835950445;
	public static final int iX = 1836086115;
	public static final int iY = 0;
	public static final int iZ = 1;
	public static final int ja = 1852601712;
	public static final int jb = 0;
	public static final int jc = 1;
	public static final int jd = 1852663666;
	public static final int je = 0;
	public static final int jf = 1852990823;
	public static final int jg = 1853186675;
	public static final int jh = 1868785012;
	/**
	 * ji (258) is declared before the smaller jj (256). These two are not bit flags: 258 has two
	 * bits set.
	 */
	public static final int ji = 258;
	public static final int jj = 256;
	public static final int jk = 1868785013;
	/**
	 * jl to jo are the single bits 1, 2, 4 and 16, with 8 left out. All four OR-ed together give
	 * 23.
	 */
	public static final int jl = 1;
	public static final int jm = 2;
	public static final int jn = 4;
	public static final int jo = 16;
	public static final int jp = 1869637239;
	public static final int jq = 1869815840;
	/**
	 * jr to jz count 0 to 8 without a gap, and jA then jumps to 19.
	 */
	public static final int jr = 0;
	public static final int js = 1;
	public static final int jt = 2;
	public static final int ju = 3;
	public static final int jv = 4;
	public static final int jw = 5;
	public static final int jx = 6;
	public static final int jy = 7;
	public static final int jz = 8;
	public static final int jA = 19;
	public static final int jB = 1869837428;
	public static final int jC = 1869902433;
	public static final int jD = 0;
	public static final int jE = 1;
	public static final int jF = 2;
	public static final int jG = 3;
	public static final int jH = 4;
	public static final int jI = 5;
	public static final int jJ = 6;
	public static final int jK = 1869902454;
	public static final int jL = 1869903474;
	public static final int jM = 1869898094;
	/**
	 * jN to jU are eight single-bit flags, 1 through 128, covering every bit of the low byte.
	 * OR-ing all eight gives 255, and a test such as (v & jP) != 0 checks one bit without
	 * disturbing the others.
	 */
	public static final int jN = 1;
	public static final int jO = 2;
	public static final int jP = 4;
	public static final int jQ = 8;
	public static final int jR = 16;
	public static final int jS = 32;
	public static final int jT = 64;
	public static final int jU = 128;
	/**
	 * jV to kc count 0 to 7: plain consecutive numbers, not bits. Only 1 and 2 coincide with flag
	 * values.
	 */
	public static final int jV = 0;
	public static final int jW = 1;
	public static final int jX = 2;
	public static final int jY = 3;
	public static final int jZ = 4;
	public static final int ka = 5;
	public static final int kb = 6;
	public static final int kc = 7;
	public static final int kd = 1885561700;
	public static final int ke = 0;
	public static final int kf = 1;
	public static final int kg = 2;
	public static final int kh = 3;
	public static final int ki = 1885564011;
	public static final int kj = 1885567079;
	public static final int kk = 0;
	public static final int kl = 1;
	public static final int km = 2;
	public static final int kn = 3;
	public static final int ko = 1885827962;
	public static final int kp = 1885954865;
	public static final int kq = 1885954866;
	public static final int kr = 1886218098;
	public static final int ks = 1886351393;
	public static final int kt = 0;
	public static final int ku = 1886353266;
	public static final int kv = 0;
	public static final int kw = 1;
	public static final int kx = 2;
	public static final int ky = 3;
	public static final int kz = 4;
	public static final int kA = 5;
	public static final int kB = 1886876278;
	public static final int kC = 1886413600;
	public static final int kD = 0;
	/**
	 * kE is 4096, the single bit 1 << 12. kF to kL are the single bits 1, 2, 4, 16, 32, 256 and
	 * 512, skipping 8, 64 and 128, and OR-ing those seven gives 823.
	 */
	public static final int kE = 4096;
	public static final int kF = 1;
	public static final int kG = 2;
	public static final int kH = 4;
	public static final int kI = 16;
	public static final int kJ = 32;
	public static final int kK = 256;
	public static final int kL = 512;
	public static final int kM = 1886413670;
	public static final int kN = 0;
	public static final int kO = 1;
	public static final int kP = 2;
	public static final int kQ = 3;
	public static final int kR = 4;
	public static final int kS = 5;
	public static final int kT = 1886547811;
	public static final int kU = 1;
	public static final int kV = 2;
	public static final int kW = 3;
	public static final int kX = 4;
	public static final int kY = 5;
	public static final int kZ = 1886548086;
	public static final int la = 1886549113;
	public static final int lb = 0;
	public static final int lc = 1;
	public static final int ld = 1899197984;
	public static final int le = 1899198051;
	public static final int lf = 0;
	public static final int lg = 0;
	public static final int lh = 1;
	public static final int li = 1902387232;
	public static final int lj = 0;
	/**
	 * lk to lp are 256, 512, 513, 544, 560 and 592. Only the first two are single bits, and lp's
	 * 592 equals bv declared earlier.
	 */
	public static final int lk = 256;
	public static final int ll = 512;
	public static final int lm = 513;
	public static final int ln = 544;
	public static final int lo = 560;
	public static final int lp = 592;
	public static final int lq = 1902392164;
	/**
	 * lr and ls both start at 0, followed by lt at 1. Two names at 0 means a zero value cannot be
	 * attributed to one of them.
	 */
	public static final int lr = 0;
	public static final int ls = 0;
	public static final int lt = 1;
	public static final int lu = 1902405496;
	public static final int lv = 1902408311;
	public static final int lw = 0;
	public static final int lx = 1;
	public static final int ly = 2;
	public static final int lz = 3;
	public static final int lA = 4;
	public static final int lB = 5;
	public static final int lC = 1902408824;
	public static final int lD = 0;
	public static final int lE = 256;
	public static final int lF = 1902408806;
	public static final int lG = 0;
	public static final int lH = 1;
	public static final int lI = 2;
	public static final int lJ = 3;
	public static final int lK = 4;
	public static final int lL = 5;
	public static final int lM = 1903453033;
	public static final int lN = 1903454573;
	/**
	 * lO repeats lN's large value.
	 */
	public static final int lO = 1903454573;
	public static final int lP = 1903456883;
	public static final int lQ = 0;
	public static final int lR = 1903457126;
	public static final int lS = 1903457140;
	public static final int lT = 1903457906;
	public static final int lU = 0;
	public static final int lV = 1;
	public static final int lW = 2;
	public static final int lX = 1903457910;
	public static final int lY = 1918987552;
	public static final int lZ = 1919055392;
	public static final int ma = 1919905056;
	public static final int mb = 1919905142;
	public static final int mc = 1920168547;
	public static final int md = 0;
	public static final int me = 1;
	public static final int mf = 1919771239;
	public static final int mg = 0;
	public static final int mh = 1;
	public static final int mi = 2;
	public static final int mj = 3;
	public static final int mk = 4;
	/**
	 * mg to mk count 0 to 4 and then ml jumps to 8, leaving 5 to 7 unused.
	 */
	public static final int ml = 8;
	public static final int mm = 1920232818;
	public static final int mn = 0;
	public static final int mo = 1935763045;
	public static final int mp = 0;
	public static final int mq = 1;
	public static final int mr = 2;
	public static final int ms = 3;
	public static final int mt = 4;
	public static final int mu = 1935893362;
	public static final int mv = 1935893367;
	public static final int mw = 1935897185;
	public static final int mx = 0;
	public static final int my = 1935897193;
	public static final int mz = 1935897123;
	public static final int mA = 1935897449;
	public static final int mB = 0;
	public static final int mC = 1;
	public static final int mD = 2;
	public static final int mE = 3;
	public static final int mF = 1935959414;
	public static final int mG = 0;
	public static final int mH = 1;
	public static final int mI = 2;
	public static final int mJ = 3;
	public static final int mK = 1935963762;
	public static final int mL = 1936028192;
	public static final int mM = 0;
	public static final int mN = 1;
	public static final int mO = 2;
	public static final int mP = 3;
	public static final int mQ = 4;
	public static final int mR = 5;
	public static final int mS = 6;
	public static final int mT = 1936225652;
	public static final int mU = 0;
	public static final int mV = 1936487523;
	public static final int mW = 1936486260;
	public static final int mX = 0;
	public static final int mY = 1;
	public static final int mZ = 2;
	public static final int na = 3;
	public static final int nb = 4;
	public static final int nc = 1936487473;
	public static final int nd = 1936614432;
	public static final int ne = 0;
	public static final int nf = 1;
	/**
	 * ne and nf are 0 and 1, then ng to np continue from 3 to 12, skipping 2.
	 */
	public static final int ng = 3;
	public static final int nh = 4;
	public static final int ni = 5;
	public static final int nj = 6;
	public static final int nk = 7;
	public static final int nl = 8;
	public static final int nm = 9;
	public static final int nn = 10;
	public static final int no = 11;
	public static final int np = 12;
	public static final int nq = 1936748403;
	public static final int nr = 0;
	public static final int ns = 1;
	public static final int nt = 2;
	public static final int nu = 3;
	/**
	 * nr to nu count 0 to 3, and nv jumps to 5, leaving out 4.
	 */
	public static final int nv = 5;
	public static final int nw = 1936749420;
	public static final int nx = 1936880737;
	public static final int ny = 1;
	public static final int nz = 2;
	public static final int nA = 1936880738;
	public static final int nB = 1936875876;
	/**
	 * nC has the same large value as eH.
	 */
	public static final int nC = 1097887852;
	public static final int nD = 1281584755;
	public static final int nE = 1937007718;
	public static final int nF = 0;
	public static final int nG = 1;
	public static final int nH = 2;
	public static final int nI = 3;
	public static final int nJ = 4;
	public static final int nK = 1937339233;
	public static final int nL = 1;
	public static final int nM = 2;
	public static final int nN = 1937339253;
	public static final int nO = 1937339254;
	public static final int nP = 1952609396;
	public static final int nQ = 1952784416;
	public static final int nR = 1;
	public static final int nS = 2;
	public static final int nT = 3;
	public static final int nU = 4;
	public static final int nV = 5;
	public static final int nW = 1952801140;
	public static final int nX = 0;
	public static final int nY = 1;
	public static final int nZ = 2;
	public static final int oa = 3;
	public static final int ob = 1952803941;
	public static final int oc = 0;
	public static final int od = 1;
	public static final int oe = 2;
	public static final int of = 3;
	public static final int og = 4;
	public static final int oh = 5;
	public static final int oi = 6;
	public static final int oj = 1952805485;
	public static final int ok = 0;
	/**
	 * ok is 0 and ol is 2, so 1 has no name in this pair.
	 */
	public static final int ol = 2;
	public static final int om = 1952998515;
	public static final int on = 0;
	public static final int oo = 1;
	public static final int op = 2;
	public static final int oq = 1953326962;
	public static final int or = 1;
	public static final int os = 2;
	public static final int ot = 3;
	public static final int ou = 4;
	public static final int ov = 1953322070;
	/**
	 * ow, ox and oy are 256, 336 and 338. Later, oL repeats 336 and oM is 512, so ox and oL cannot
	 * be told apart by value.
	 */
	public static final int ow = 256;
	public static final int ox = 336;
	public static final int oy = 338;
	public static final int oz = 1953322053;
	public static final int oA = 0;
	/**
	 * oA and oB are both 0.
	 */
	public static final int oB = 0;
	public static final int oC = 1953654117;
	public static final int oD = 0;
	public static final int oE = 1953655152;
	public static final int oF = 0;
	public static final int oG = 1;
	public static final int oH = 2;
	public static final int oI = 3;
	/**
	 * oJ is 1, the same value as oG, right after the 0-to-3 run of oF to oI.
	 */
	public static final int oJ = 1;
	public static final int oK = 1953721718;
	public static final int oL = 336;
	public static final int oM = 512;
	public static final int oN = 1953721697;
	public static final int oO = 0;
	public static final int oP = 1;
	public static final int oQ = 1953788771;
	public static final int oR = 0;
	public static final int oS = 1;
	public static final int oT = 1953898528;
	public static final int oU = 0;
	public static final int oV = 1;
	public static final int oW = 2;
	public static final int oX = 3;
	public static final int oY = 4;
	public static final int oZ = 5;
	public static final int pa = 6;
	public static final int pb = 7;
	public static final int pc = 8;
	public static final int pd = 9;
	public static final int pe = 10;
	public static final int pf = 11;
	public static final int pg = 1969845110;
	/**
	 * ph to pk are 1, 2, 3 and 4 shifted left by 16 (65536, 131072, 196608, 262144). Their low 16
	 * bits are zero, so x & f gives 0 and x >>> s gives back 1 to 4.
	 */
	public static final int ph = 65536;
	public static final int pi = 131072;
	public static final int pj = 196608;
	public static final int pk = 262144;
	public static final int pl = 1969845094;
	/**
	 * pm through ps are seven names that all equal 1; pt and pu then follow with 2 and 4.
	 */
	public static final int pm = 1;
	public static final int pn = 1;
	public static final int po = 1;
	public static final int pp = 1;
	public static final int pq = 1;
	public static final int pr = 1;
	public static final int ps = 1;
	public static final int pt = 2;
	public static final int pu = 4;
	public static final int pv = 1970496032;
	public static final int pw = 0;
	public static final int px = 1;
	public static final int py = 1970496118;
	public static final int pz = 1986359923;
	public static final int pA = 5;
	public static final int pB = 1986617649;
	public static final int pC = 1986617650;
	public static final int pD = 1986863136;
	public static final int pE = 0;
	public static final int pF = 1;
	public static final int pG = 3;
	public static final int pH = 4;
	public static final int pI = 1986881902;
	public static final int pJ = 0;
	public static final int pK = 1;
	public static final int pL = 2;
	public static final int pM = 3;
	public static final int pN = 1986880115;
	public static final int pO = 2002873451;
	public static final int pP = 2003398244;
	/**
	 * pQ to pZ read 1, 0, 1, 1, 2, 2, 3, 3, 4, 5: most values appear twice in a row.
	 */
	public static final int pQ = 1;
	public static final int pR = 0;
	public static final int pS = 1;
	public static final int pT = 1;
	public static final int pU = 2;
	public static final int pV = 2;
	public static final int pW = 3;
	public static final int pX = 3;
	public static final int pY = 4;
	public static final int pZ = 5;
	/**
	 * qa to qf are six single-bit flags from 1 to 32, which OR together to 63.
	 */
	public static final int qa = 1;
	public static final int qb = 2;
	public static final int qc = 4;
	public static final int qd = 8;
	public static final int qe = 16;
	public static final int qf = 32;
	public static final int qg = 2020368756;
	/**
	 * qh to qk count 0 to 3. The interface ends with further large values, and a final qo at 0.
	 */
	public static final int qh = 0;
	public static final int qi = 1;
	public static final int qj = 2;
	public static final int qk = 3;
	public static final int ql = 2020897908;
	public static final int qm = 1685026146;
	public static final int qn = 2004050292;
	public static final int qo = 0;
}
