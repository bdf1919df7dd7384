/*
 * Holds int constants named only by index, which other code reads as fixed values. As interface
 * fields they are implicitly public, static and final, and as compile-time constants their values
 * are copied into each class that uses them, so a changed value here takes effect only after those
 * classes are recompiled. The values come in runs: a long ascending run of larger codes, then many
 * short runs that restart at 0, one run of single-bit flags, and a few negatives. Several names
 * share a value, so two such names cannot both be case labels in one switch.
 */
package com.apple.mrj.macos.generated;

/**
 * A class that implements both this interface and another that declares the same CONSTANT_ names,
 * such as TextEditConstants or TypesConstants, gets a compile error on any unqualified use of a
 * shared name, so such references need the interface name as a prefix.
 */
public interface TextCommonConstants {

  int CONSTANT_0 = 0;

  int CONSTANT_1 = 1;

  int CONSTANT_2 = 2;

  int CONSTANT_3 = 3;

  int CONSTANT_4 = 4;

  int CONSTANT_5 = 5;

  int CONSTANT_6 = 6;

  int CONSTANT_7 = 7;

  /**
   * The run skips 8 here: CONSTANT_7 is 7 but this one is 9, so from this point a name's index and
   * its value no longer match.
   */
  int CONSTANT_8 = 9;

  int CONSTANT_9 = 10;

  int CONSTANT_10 = 11;

  int CONSTANT_11 = 12;

  int CONSTANT_12 = 13;

  int CONSTANT_13 = 14;

  int CONSTANT_14 = 15;

  int CONSTANT_15 = 16;

  int CONSTANT_16 = 17;

  int CONSTANT_17 = 18;

  int CONSTANT_18 = 19;

  int CONSTANT_19 = 20;

  int CONSTANT_20 = 21;

  int CONSTANT_21 = 22;

  int CONSTANT_22 = 23;

  int CONSTANT_23 = 24;

  int CONSTANT_24 = 25;

  int CONSTANT_25 = 26;

  int CONSTANT_26 = 27;

  int CONSTANT_27 = 28;

  int CONSTANT_28 = 29;

  int CONSTANT_29 = 30;

  int CONSTANT_30 = 31;

  /**
   * Another gap: no constant in this run holds 32, which falls between CONSTANT_30 and this one.
   */
  int CONSTANT_31 = 33;

  int CONSTANT_32 = 34;

  int CONSTANT_33 = 35;

  int CONSTANT_34 = 36;

  int CONSTANT_35 = 37;

  int CONSTANT_36 = 38;

  int CONSTANT_37 = 39;

  int CONSTANT_38 = 40;

  int CONSTANT_39 = 41;

  /**
   * The small ascending run ends at 41, and from here the values jump, so code must not assume
   * that CONSTANT_n lies next to CONSTANT_n+1.
   */
  int CONSTANT_40 = 126;

  int CONSTANT_41 = 140;

  int CONSTANT_42 = 152;

  int CONSTANT_43 = 236;

  int CONSTANT_44 = 252;

  int CONSTANT_45 = 255;

  int CONSTANT_46 = 256;

  int CONSTANT_47 = 257;

  /**
   * Holds the same value as CONSTANT_47 (257). CONSTANT_49 and CONSTANT_50 both hold 259, and
   * CONSTANT_86 and CONSTANT_87 both hold 1280. Equal values compare equal, so at run time code
   * cannot tell these names apart.
   */
  int CONSTANT_48 = 257;

  int CONSTANT_49 = 259;

  int CONSTANT_50 = 259;

  int CONSTANT_51 = 260;

  int CONSTANT_52 = 513;

  int CONSTANT_53 = 514;

  int CONSTANT_54 = 515;

  int CONSTANT_55 = 516;

  int CONSTANT_56 = 517;

  int CONSTANT_57 = 518;

  int CONSTANT_58 = 519;

  int CONSTANT_59 = 520;

  int CONSTANT_60 = 521;

  int CONSTANT_61 = 522;

  int CONSTANT_62 = 525;

  int CONSTANT_63 = 526;

  int CONSTANT_64 = 527;

  int CONSTANT_65 = 1024;

  int CONSTANT_66 = 1029;

  int CONSTANT_67 = 1030;

  int CONSTANT_68 = 1040;

  int CONSTANT_69 = 1041;

  int CONSTANT_70 = 1042;

  int CONSTANT_71 = 1043;

  int CONSTANT_72 = 1044;

  int CONSTANT_73 = 1045;

  int CONSTANT_74 = 1046;

  int CONSTANT_75 = 1047;

  int CONSTANT_76 = 1048;

  int CONSTANT_77 = 1049;

  int CONSTANT_78 = 1050;

  int CONSTANT_79 = 1051;

  int CONSTANT_80 = 1052;

  int CONSTANT_81 = 1053;

  int CONSTANT_82 = 1056;

  int CONSTANT_83 = 1057;

  int CONSTANT_84 = 1058;

  int CONSTANT_85 = 1059;

  int CONSTANT_86 = 1280;

  int CONSTANT_87 = 1280;

  int CONSTANT_88 = 1281;

  int CONSTANT_89 = 1282;

  int CONSTANT_90 = 1283;

  int CONSTANT_91 = 1284;

  int CONSTANT_92 = 1285;

  int CONSTANT_93 = 1286;

  int CONSTANT_94 = 1287;

  int CONSTANT_95 = 1288;

  int CONSTANT_96 = 1296;

  int CONSTANT_97 = 1536;

  int CONSTANT_98 = 1568;

  int CONSTANT_99 = 1569;

  int CONSTANT_100 = 1570;

  int CONSTANT_101 = 1571;

  int CONSTANT_102 = 1572;

  int CONSTANT_103 = 1584;

  int CONSTANT_104 = 1585;

  int CONSTANT_105 = 1600;

  int CONSTANT_106 = 1601;

  int CONSTANT_107 = 1617;

  int CONSTANT_108 = 1618;

  int CONSTANT_109 = 1619;

  int CONSTANT_110 = 2080;

  int CONSTANT_111 = 2081;

  int CONSTANT_112 = 2082;

  int CONSTANT_113 = 2096;

  int CONSTANT_114 = 2097;

  int CONSTANT_115 = 2112;

  int CONSTANT_116 = 2336;

  int CONSTANT_117 = 2352;

  int CONSTANT_118 = 2353;

  int CONSTANT_119 = 2368;

  int CONSTANT_120 = 2561;

  int CONSTANT_121 = 2562;

  int CONSTANT_122 = 2563;

  int CONSTANT_123 = 2564;

  int CONSTANT_124 = 2565;

  int CONSTANT_125 = 2817;

  int CONSTANT_126 = 3073;

  int CONSTANT_127 = 3074;

  int CONSTANT_128 = 4095;

  /**
   * 65535 fits an int but not a short: the cast (short) CONSTANT_129 gives -1, so any caller that
   * narrows this value must do so deliberately.
   */
  int CONSTANT_129 = 65535;

  /**
   * A second set starts here and no longer ascends (2, 8, 25, 28, 29, 32). It is followed by many
   * short runs that each restart at 0.
   */
  int CONSTANT_130 = 2;

  int CONSTANT_131 = 8;

  int CONSTANT_132 = 25;

  int CONSTANT_133 = 28;

  int CONSTANT_134 = 29;

  int CONSTANT_135 = 32;

  int CONSTANT_136 = 0;

  int CONSTANT_137 = 0;

  int CONSTANT_138 = 1;

  int CONSTANT_139 = 2;

  int CONSTANT_140 = 0;

  int CONSTANT_141 = 1;

  int CONSTANT_142 = 2;

  int CONSTANT_143 = 3;

  int CONSTANT_144 = 0;

  int CONSTANT_145 = 1;

  int CONSTANT_146 = 2;

  int CONSTANT_147 = 3;

  int CONSTANT_148 = 4;

  int CONSTANT_149 = 5;

  int CONSTANT_150 = 0;

  int CONSTANT_151 = 1;

  int CONSTANT_152 = 2;

  int CONSTANT_153 = 0;

  int CONSTANT_154 = 1;

  int CONSTANT_155 = 2;

  int CONSTANT_156 = 0;

  int CONSTANT_157 = 1;

  int CONSTANT_158 = 2;

  int CONSTANT_159 = 3;

  int CONSTANT_160 = 4;

  int CONSTANT_161 = 5;

  int CONSTANT_162 = 0;

  int CONSTANT_163 = 1;

  int CONSTANT_164 = 2;

  int CONSTANT_165 = 3;

  int CONSTANT_166 = 0;

  int CONSTANT_167 = 1;

  int CONSTANT_168 = 0;

  int CONSTANT_169 = 1;

  int CONSTANT_170 = 0;

  int CONSTANT_171 = 1;

  int CONSTANT_172 = 2;

  int CONSTANT_173 = 0;

  int CONSTANT_174 = 2;

  int CONSTANT_175 = 0;

  int CONSTANT_176 = 1;

  int CONSTANT_177 = 2;

  int CONSTANT_178 = 1;

  int CONSTANT_179 = 3;

  int CONSTANT_180 = 4;

  int CONSTANT_181 = 0;

  int CONSTANT_182 = 0;

  int CONSTANT_183 = 1;

  int CONSTANT_184 = 0;

  int CONSTANT_185 = 1;

  int CONSTANT_186 = 2;

  int CONSTANT_187 = 3;

  int CONSTANT_188 = 4;

  int CONSTANT_189 = 5;

  int CONSTANT_190 = 0;

  int CONSTANT_191 = 1;

  int CONSTANT_192 = 2;

  int CONSTANT_193 = 32;

  int CONSTANT_194 = 64;

  int CONSTANT_195 = 0;

  int CONSTANT_196 = 0;

  int CONSTANT_197 = 1;

  int CONSTANT_198 = 2;

  int CONSTANT_199 = 3;

  int CONSTANT_200 = 0;

  int CONSTANT_201 = 1;

  int CONSTANT_202 = 2;

  int CONSTANT_203 = 3;

  /**
   * Three names hold -128, which stays -128 when narrowed to byte, since a byte ranges from -128
   * to 127.
   */
  int CONSTANT_204 = -128;

  int CONSTANT_205 = -128;

  int CONSTANT_206 = -128;

  int CONSTANT_207 = 2;

  int CONSTANT_208 = 0;

  int CONSTANT_209 = 1;

  int CONSTANT_210 = 2;

  int CONSTANT_211 = 3;

  int CONSTANT_212 = 4;

  int CONSTANT_213 = 5;

  int CONSTANT_214 = 6;

  int CONSTANT_215 = 7;

  /**
   * CONSTANT_216 to CONSTANT_223 are the single bits 1 to 128, so they can be combined with | and
   * tested with &. For example, CONSTANT_216 | CONSTANT_218 is 5, and 5 & CONSTANT_217 is 0.
   */
  int CONSTANT_216 = 1;

  int CONSTANT_217 = 2;

  int CONSTANT_218 = 4;

  int CONSTANT_219 = 8;

  int CONSTANT_220 = 16;

  int CONSTANT_221 = 32;

  int CONSTANT_222 = 64;

  int CONSTANT_223 = 128;

  int CONSTANT_224 = 1;

  int CONSTANT_225 = 2;

  int CONSTANT_226 = 3;

  int CONSTANT_227 = 0;

  int CONSTANT_228 = 1;

  int CONSTANT_229 = 2;

  int CONSTANT_230 = 3;

  int CONSTANT_231 = 4;

  int CONSTANT_232 = 5;

  int CONSTANT_233 = 6;

  int CONSTANT_234 = 7;

  int CONSTANT_235 = 8;

  int CONSTANT_236 = 9;

  int CONSTANT_237 = 10;

  int CONSTANT_238 = 11;

  int CONSTANT_239 = 12;

  int CONSTANT_240 = 13;

  int CONSTANT_241 = 14;

  int CONSTANT_242 = 15;

  int CONSTANT_243 = 16;

  int CONSTANT_244 = 17;

  int CONSTANT_245 = 18;

  /**
   * This run skips 19 here and later skips 27. Up to CONSTANT_245 each value is its index minus
   * 227, from here it is the index minus 226, and from CONSTANT_253 it is the index minus 225.
   */
  int CONSTANT_246 = 20;

  int CONSTANT_247 = 21;

  int CONSTANT_248 = 22;

  int CONSTANT_249 = 23;

  int CONSTANT_250 = 24;

  int CONSTANT_251 = 25;

  int CONSTANT_252 = 26;

  int CONSTANT_253 = 28;

  int CONSTANT_254 = 29;

  int CONSTANT_255 = 30;

  int CONSTANT_256 = 31;

  /**
   * The last run, CONSTANT_257 to CONSTANT_276, is 0 to 19 with no gaps.
   */
  int CONSTANT_257 = 0;

  int CONSTANT_258 = 1;

  int CONSTANT_259 = 2;

  int CONSTANT_260 = 3;

  int CONSTANT_261 = 4;

  int CONSTANT_262 = 5;

  int CONSTANT_263 = 6;

  int CONSTANT_264 = 7;

  int CONSTANT_265 = 8;

  int CONSTANT_266 = 9;

  int CONSTANT_267 = 10;

  int CONSTANT_268 = 11;

  int CONSTANT_269 = 12;

  int CONSTANT_270 = 13;

  int CONSTANT_271 = 14;

  int CONSTANT_272 = 15;

  int CONSTANT_273 = 16;

  int CONSTANT_274 = 17;

  int CONSTANT_275 = 18;

  int CONSTANT_276 = 19;
}
