/*
 * Holds 394 named int constants and no methods or instance state; code reads them through the
 * class name, for example ViewIds.resIdA. The values are all distinct and lie between 2131361826
 * and 2131363623, well inside the int range. Read in the order tier, then case, then letter, they
 * rise strictly. The unsuffixed members come first, then suffix 0 up to suffix 6. Inside each tier
 * every lowercase name sorts below every uppercase one, and each case runs from A to Z. Because
 * every field is a constant expression and none repeats, any of them can serve together as switch
 * case labels.
 */
package com.telmerio.vls;

/**
 * The class is final, so no subclass can add to these names. No constructor is written, so the
 * compiler supplies a public no-argument one, but an instance carries nothing because every member
 * is static. Each field is a compile-time constant, so javac copies its literal into every class
 * that uses it; after changing a value here, recompile those callers or they keep the old number.
 */
public final class ViewIds {
    /**
     * All values share the leading digits 213136, so these comments quote only the last four.
     * Uppercase groups A to D run through suffix 6, while E to Z stop at 5. Within group A the
     * values climb with the suffix: 2038, 2273, 2534, 2780, 2920, 3264, 3384, 3546.
     */
    public static final int resIdA = 2131362038;
    public static final int resIdA0 = 2131362273;
    public static final int resIdA1 = 2131362534;
    public static final int resIdA2 = 2131362780;
    public static final int resIdA3 = 2131362920;
    public static final int resIdA4 = 2131363264;
    public static final int resIdA5 = 2131363384;
    public static final int resIdA6 = 2131363546;

    /**
     * Each B value sits just above the A value with the same suffix: resIdB is 2039 against 2038,
     * and resIdB6 is 3582 against 3546.
     */
    public static final int resIdB = 2131362039;
    public static final int resIdB0 = 2131362274;
    public static final int resIdB1 = 2131362535;
    public static final int resIdB2 = 2131362781;
    public static final int resIdB3 = 2131362922;
    public static final int resIdB4 = 2131363265;
    public static final int resIdB5 = 2131363385;
    public static final int resIdB6 = 2131363582;

    /**
     * Gaps between neighbours vary, so no value follows from its name by a formula: resIdC is 2042
     * while resIdB is 2039, a step of 3 rather than 1.
     */
    public static final int resIdC = 2131362042;
    public static final int resIdC0 = 2131362276;
    public static final int resIdC1 = 2131362539;
    public static final int resIdC2 = 2131362782;
    public static final int resIdC3 = 2131362923;
    public static final int resIdC4 = 2131363266;
    public static final int resIdC5 = 2131363422;
    public static final int resIdC6 = 2131363621;

    /**
     * D is the last uppercase group with a suffix 6 member, and resIdD6, at 2131363623, is the
     * largest value in the class.
     */
    public static final int resIdD = 2131362044;
    public static final int resIdD0 = 2131362285;
    public static final int resIdD1 = 2131362551;
    public static final int resIdD2 = 2131362783;
    public static final int resIdD3 = 2131362926;
    public static final int resIdD4 = 2131363267;
    public static final int resIdD5 = 2131363452;
    public static final int resIdD6 = 2131363623;

    /**
     * From E on, uppercase groups end at suffix 5; resIdE5 is 3453, one above resIdD5 at 3452, so
     * the per-suffix order carries on across the shorter groups.
     */
    public static final int resIdE = 2131362053;
    public static final int resIdE0 = 2131362286;
    public static final int resIdE1 = 2131362567;
    public static final int resIdE2 = 2131362784;
    public static final int resIdE3 = 2131362928;
    public static final int resIdE4 = 2131363268;
    public static final int resIdE5 = 2131363453;

    /**
     * Uppercase suffix 0 values stay in the band 2273 to 2353; resIdF0 at 2287 falls inside it,
     * one above resIdE0.
     */
    public static final int resIdF = 2131362054;
    public static final int resIdF0 = 2131362287;
    public static final int resIdF1 = 2131362568;
    public static final int resIdF2 = 2131362785;
    public static final int resIdF3 = 2131362930;
    public static final int resIdF4 = 2131363270;
    public static final int resIdF5 = 2131363455;

    /**
     * resIdG1 at 2575 sits in the uppercase suffix 1 band, which runs from resIdA1 at 2534 to
     * resIdZ1 at 2686.
     */
    public static final int resIdG = 2131362056;
    public static final int resIdG0 = 2131362288;
    public static final int resIdG1 = 2131362575;
    public static final int resIdG2 = 2131362786;
    public static final int resIdG3 = 2131362937;
    public static final int resIdG4 = 2131363288;
    public static final int resIdG5 = 2131363456;

    /**
     * resIdH0 jumps to 2304 from resIdG0 at 2288, and no member of the class holds a value between
     * those two.
     */
    public static final int resIdH = 2131362057;
    public static final int resIdH0 = 2131362304;
    public static final int resIdH1 = 2131362591;
    public static final int resIdH2 = 2131362787;
    public static final int resIdH3 = 2131362938;
    public static final int resIdH4 = 2131363289;
    public static final int resIdH5 = 2131363458;

    /**
     * resIdI2 at 2796 lies in the uppercase suffix 2 band from 2780 to 2826, which ends one below
     * resIdLowerA3 at 2827.
     */
    public static final int resIdI = 2131362059;
    public static final int resIdI0 = 2131362305;
    public static final int resIdI1 = 2131362592;
    public static final int resIdI2 = 2131362796;
    public static final int resIdI3 = 2131362940;
    public static final int resIdI4 = 2131363305;
    public static final int resIdI5 = 2131363459;

    public static final int resIdJ = 2131362060;
    public static final int resIdJ0 = 2131362306;
    public static final int resIdJ1 = 2131362593;
    public static final int resIdJ2 = 2131362800;
    public static final int resIdJ3 = 2131362943;
    public static final int resIdJ4 = 2131363306;
    public static final int resIdJ5 = 2131363460;

    /**
     * resIdK4 at 3315 follows resIdJ4 at 3306 with a step of 9; the uppercase suffix 4 band spans
     * 3264 to 3337.
     */
    public static final int resIdK = 2131362061;
    public static final int resIdK0 = 2131362308;
    public static final int resIdK1 = 2131362594;
    public static final int resIdK2 = 2131362806;
    public static final int resIdK3 = 2131362945;
    public static final int resIdK4 = 2131363315;
    public static final int resIdK5 = 2131363463;

    /**
     * resIdL and resIdLowerL share a letter but not a case: resIdL is 2062 while resIdLowerL is
     * 2000, since lowercase names sort lower within the unsuffixed tier.
     */
    public static final int resIdL = 2131362062;
    public static final int resIdL0 = 2131362309;
    public static final int resIdL1 = 2131362597;
    public static final int resIdL2 = 2131362807;
    public static final int resIdL3 = 2131362947;
    public static final int resIdL4 = 2131363316;
    public static final int resIdL5 = 2131363467;

    /**
     * resIdM3 is 2949 and resIdN3 jumps to 2986; the uppercase suffix 3 band runs from 2920 to
     * 3010.
     */
    public static final int resIdM = 2131362066;
    public static final int resIdM0 = 2131362310;
    public static final int resIdM1 = 2131362599;
    public static final int resIdM2 = 2131362808;
    public static final int resIdM3 = 2131362949;
    public static final int resIdM4 = 2131363318;
    public static final int resIdM5 = 2131363468;

    /**
     * resIdN5 at 3476 and resIdO5 at 3487 show that the suffix 5 band, 3384 to 3499, grows
     * unevenly.
     */
    public static final int resIdN = 2131362067;
    public static final int resIdN0 = 2131362311;
    public static final int resIdN1 = 2131362600;
    public static final int resIdN2 = 2131362809;
    public static final int resIdN3 = 2131362986;
    public static final int resIdN4 = 2131363319;
    public static final int resIdN5 = 2131363476;

    /**
     * resIdO0 at 2312 and resIdP0 at 2319 both fall between resIdLowerZ0 at 2252 and resIdLowerA1
     * at 2363.
     */
    public static final int resIdO = 2131362068;
    public static final int resIdO0 = 2131362312;
    public static final int resIdO1 = 2131362601;
    public static final int resIdO2 = 2131362810;
    public static final int resIdO3 = 2131362987;
    public static final int resIdO4 = 2131363320;
    public static final int resIdO5 = 2131363487;

    /**
     * resIdP is 2069, inside the unsuffixed uppercase band 2038 to 2096 that begins right after
     * resIdLowerZ at 2032.
     */
    public static final int resIdP = 2131362069;
    public static final int resIdP0 = 2131362319;
    public static final int resIdP1 = 2131362602;
    public static final int resIdP2 = 2131362813;
    public static final int resIdP3 = 2131362988;
    public static final int resIdP4 = 2131363323;
    public static final int resIdP5 = 2131363488;

    /**
     * resIdQ1 at 2613 is eleven above resIdP1 at 2602, one of the wider steps inside the suffix 1
     * band.
     */
    public static final int resIdQ = 2131362070;
    public static final int resIdQ0 = 2131362320;
    public static final int resIdQ1 = 2131362613;
    public static final int resIdQ2 = 2131362814;
    public static final int resIdQ3 = 2131362991;
    public static final int resIdQ4 = 2131363324;
    public static final int resIdQ5 = 2131363489;

    /**
     * resIdR is 3 above resIdQ (2073 against 2070), while resIdR3 is only 1 above resIdQ3 (2992
     * against 2991).
     */
    public static final int resIdR = 2131362073;
    public static final int resIdR0 = 2131362326;
    public static final int resIdR1 = 2131362616;
    public static final int resIdR2 = 2131362817;
    public static final int resIdR3 = 2131362992;
    public static final int resIdR4 = 2131363325;
    public static final int resIdR5 = 2131363491;

    /**
     * resIdS1 at 2641 is 25 above resIdR1 at 2616, while resIdS is only one above resIdR.
     */
    public static final int resIdS = 2131362074;
    public static final int resIdS0 = 2131362329;
    public static final int resIdS1 = 2131362641;
    public static final int resIdS2 = 2131362819;
    public static final int resIdS3 = 2131362993;
    public static final int resIdS4 = 2131363326;
    public static final int resIdS5 = 2131363492;

    /**
     * resIdT at 2080 is six above resIdS at 2074; from T to Y the suffix 5 values rise by exactly
     * 1 each, 3493 to 3498.
     */
    public static final int resIdT = 2131362080;
    public static final int resIdT0 = 2131362334;
    public static final int resIdT1 = 2131362642;
    public static final int resIdT2 = 2131362820;
    public static final int resIdT3 = 2131362994;
    public static final int resIdT4 = 2131363328;
    public static final int resIdT5 = 2131363493;

    /**
     * resIdU2 at 2821 sits one above resIdT2, as the suffix 2 values from S to Z rise by exactly 1
     * each, 2819 to 2826.
     */
    public static final int resIdU = 2131362081;
    public static final int resIdU0 = 2131362336;
    public static final int resIdU1 = 2131362643;
    public static final int resIdU2 = 2131362821;
    public static final int resIdU3 = 2131362995;
    public static final int resIdU4 = 2131363330;
    public static final int resIdU5 = 2131363494;

    /**
     * resIdV3 at 3001 is six above resIdU3 at 2995, although the suffix 3 values from R to U step
     * by just 1 each, 2992 to 2995.
     */
    public static final int resIdV = 2131362083;
    public static final int resIdV0 = 2131362338;
    public static final int resIdV1 = 2131362647;
    public static final int resIdV2 = 2131362822;
    public static final int resIdV3 = 2131363001;
    public static final int resIdV4 = 2131363332;
    public static final int resIdV5 = 2131363495;

    /**
     * resIdW0 at 2343 follows resIdV0 at 2338, and no other member of the class holds a value
     * between them.
     */
    public static final int resIdW = 2131362084;
    public static final int resIdW0 = 2131362343;
    public static final int resIdW1 = 2131362648;
    public static final int resIdW2 = 2131362823;
    public static final int resIdW3 = 2131363004;
    public static final int resIdW4 = 2131363333;
    public static final int resIdW5 = 2131363496;

    /**
     * resIdX4 at 3334 and resIdW4 at 3333 differ by one, as do the unsuffixed X and W values, 2085
     * and 2084.
     */
    public static final int resIdX = 2131362085;
    public static final int resIdX0 = 2131362345;
    public static final int resIdX1 = 2131362656;
    public static final int resIdX2 = 2131362824;
    public static final int resIdX3 = 2131363005;
    public static final int resIdX4 = 2131363334;
    public static final int resIdX5 = 2131363497;

    /**
     * resIdY1 at 2682 is 26 above resIdX1 at 2656, the largest gap between neighbours in the
     * uppercase suffix 1 band.
     */
    public static final int resIdY = 2131362086;
    public static final int resIdY0 = 2131362348;
    public static final int resIdY1 = 2131362682;
    public static final int resIdY2 = 2131362825;
    public static final int resIdY3 = 2131363009;
    public static final int resIdY4 = 2131363335;
    public static final int resIdY5 = 2131363498;

    /**
     * Group Z closes each uppercase tier: resIdZ is 2096, and the next value in the class,
     * resIdLowerA0 at 2110, opens the lowercase suffix 0 tier.
     */
    public static final int resIdZ = 2131362096;
    public static final int resIdZ0 = 2131362353;
    public static final int resIdZ1 = 2131362686;
    public static final int resIdZ2 = 2131362826;
    public static final int resIdZ3 = 2131363010;
    public static final int resIdZ4 = 2131363337;
    public static final int resIdZ5 = 2131363499;

    /**
     * Lowercase groups all run through suffix 6. resIdLowerA, at 2131361826, is the smallest value
     * in the class, and resIdLowerA6 at 3501 follows resIdZ5 at 3499.
     */
    public static final int resIdLowerA = 2131361826;
    public static final int resIdLowerA0 = 2131362110;
    public static final int resIdLowerA1 = 2131362363;
    public static final int resIdLowerA2 = 2131362687;
    public static final int resIdLowerA3 = 2131362827;
    public static final int resIdLowerA4 = 2131363018;
    public static final int resIdLowerA5 = 2131363338;
    public static final int resIdLowerA6 = 2131363501;

    /**
     * resIdLowerB and resIdLowerC differ by just 1, 1861 and 1862, while resIdLowerB sits 35 above
     * resIdLowerA.
     */
    public static final int resIdLowerB = 2131361861;
    public static final int resIdLowerB0 = 2131362120;
    public static final int resIdLowerB1 = 2131362399;
    public static final int resIdLowerB2 = 2131362732;
    public static final int resIdLowerB3 = 2131362828;
    public static final int resIdLowerB4 = 2131363021;
    public static final int resIdLowerB5 = 2131363339;
    public static final int resIdLowerB6 = 2131363504;


    /**
     * resIdLowerC6 at 3511 sits seven above resIdLowerB6 at 3504; the lowercase suffix 6 band
     * spans 3501 to 3544.
     */
    public static final int resIdLowerC = 2131361862;
    public static final int resIdLowerC0 = 2131362121;
    public static final int resIdLowerC1 = 2131362401;
    public static final int resIdLowerC2 = 2131362734;
    public static final int resIdLowerC3 = 2131362829;
    public static final int resIdLowerC4 = 2131363027;
    public static final int resIdLowerC5 = 2131363343;
    public static final int resIdLowerC6 = 2131363511;


    /**
     * resIdLowerD at 1952 is 90 above resIdLowerC at 1862, the widest step in the unsuffixed
     * lowercase tier.
     */
    public static final int resIdLowerD = 2131361952;
    public static final int resIdLowerD0 = 2131362126;
    public static final int resIdLowerD1 = 2131362416;
    public static final int resIdLowerD2 = 2131362738;
    public static final int resIdLowerD3 = 2131362833;
    public static final int resIdLowerD4 = 2131363029;
    public static final int resIdLowerD5 = 2131363345;
    public static final int resIdLowerD6 = 2131363512;

    /**
     * resIdLowerE0 at 2133 lies in the lowercase suffix 0 band, 2110 to 2252, which ends below
     * resIdA0 at 2273.
     */
    public static final int resIdLowerE = 2131361956;
    public static final int resIdLowerE0 = 2131362133;
    public static final int resIdLowerE1 = 2131362417;
    public static final int resIdLowerE2 = 2131362744;
    public static final int resIdLowerE3 = 2131362834;
    public static final int resIdLowerE4 = 2131363030;
    public static final int resIdLowerE5 = 2131363349;
    public static final int resIdLowerE6 = 2131363513;

    /**
     * resIdLowerF4 at 3031 sits in the lowercase suffix 4 band, 3018 to 3258, which ends below
     * resIdA4 at 3264.
     */
    public static final int resIdLowerF = 2131361961;
    public static final int resIdLowerF0 = 2131362141;
    public static final int resIdLowerF1 = 2131362419;
    public static final int resIdLowerF2 = 2131362745;
    public static final int resIdLowerF3 = 2131362835;
    public static final int resIdLowerF4 = 2131363031;
    public static final int resIdLowerF5 = 2131363351;
    public static final int resIdLowerF6 = 2131363522;

    /**
     * resIdLowerG and resIdG share a letter yet hold unrelated numbers, 1968 and 2056; no value in
     * the class repeats.
     */
    public static final int resIdLowerG = 2131361968;
    public static final int resIdLowerG0 = 2131362142;
    public static final int resIdLowerG1 = 2131362425;
    public static final int resIdLowerG2 = 2131362748;
    public static final int resIdLowerG3 = 2131362836;
    public static final int resIdLowerG4 = 2131363032;
    public static final int resIdLowerG5 = 2131363352;
    public static final int resIdLowerG6 = 2131363523;

    /**
     * resIdLowerH1 at 2432 is seven above resIdLowerG1 at 2425; the lowercase suffix 1 band runs
     * from 2363 to 2533.
     */
    public static final int resIdLowerH = 2131361972;
    public static final int resIdLowerH0 = 2131362147;
    public static final int resIdLowerH1 = 2131362432;
    public static final int resIdLowerH2 = 2131362752;
    public static final int resIdLowerH3 = 2131362838;
    public static final int resIdLowerH4 = 2131363033;
    public static final int resIdLowerH5 = 2131363353;
    public static final int resIdLowerH6 = 2131363524;

    /**
     * resIdLowerI0 at 2206 is 59 above resIdLowerH0 at 2147, the largest step in the lowercase
     * suffix 0 band.
     */
    public static final int resIdLowerI = 2131361981;
    public static final int resIdLowerI0 = 2131362206;
    public static final int resIdLowerI1 = 2131362434;
    public static final int resIdLowerI2 = 2131362755;
    public static final int resIdLowerI3 = 2131362840;
    public static final int resIdLowerI4 = 2131363034;
    public static final int resIdLowerI5 = 2131363354;
    public static final int resIdLowerI6 = 2131363525;

    /**
     * From resIdLowerF5 through resIdLowerO5 the suffix 5 values rise by exactly 1 each, 3351 to
     * 3360, with resIdLowerJ5 at 3355.
     */
    public static final int resIdLowerJ = 2131361988;
    public static final int resIdLowerJ0 = 2131362207;
    public static final int resIdLowerJ1 = 2131362435;
    public static final int resIdLowerJ2 = 2131362757;
    public static final int resIdLowerJ3 = 2131362849;
    public static final int resIdLowerJ4 = 2131363035;
    public static final int resIdLowerJ5 = 2131363355;
    public static final int resIdLowerJ6 = 2131363526;

    /**
     * resIdLowerK3 at 2850 follows resIdLowerJ3 at 2849; the lowercase suffix 3 band spans 2827 to
     * 2908.
     */
    public static final int resIdLowerK = 2131361999;
    public static final int resIdLowerK0 = 2131362209;
    public static final int resIdLowerK1 = 2131362437;
    public static final int resIdLowerK2 = 2131362758;
    public static final int resIdLowerK3 = 2131362850;
    public static final int resIdLowerK4 = 2131363036;
    public static final int resIdLowerK5 = 2131363356;
    public static final int resIdLowerK6 = 2131363527;

    /**
     * resIdLowerL2 at 2759 lies in the lowercase suffix 2 band, which runs from 2687, one above
     * resIdZ1, to 2779, one below resIdA2.
     */
    public static final int resIdLowerL = 2131362000;
    public static final int resIdLowerL0 = 2131362215;
    public static final int resIdLowerL1 = 2131362438;
    public static final int resIdLowerL2 = 2131362759;
    public static final int resIdLowerL3 = 2131362852;
    public static final int resIdLowerL4 = 2131363037;
    public static final int resIdLowerL5 = 2131363357;
    public static final int resIdLowerL6 = 2131363528;

    /**
     * resIdLowerM4 at 3045 begins a run of wide steps in the suffix 4 band: resIdLowerN4 is 3109
     * and resIdLowerO4 is 3224.
     */
    public static final int resIdLowerM = 2131362007;
    public static final int resIdLowerM0 = 2131362217;
    public static final int resIdLowerM1 = 2131362443;
    public static final int resIdLowerM2 = 2131362760;
    public static final int resIdLowerM3 = 2131362854;
    public static final int resIdLowerM4 = 2131363045;
    public static final int resIdLowerM5 = 2131363358;
    public static final int resIdLowerM6 = 2131363529;

    /**
     * resIdLowerN4 at 3109 is 64 above resIdLowerM4 and 115 below resIdLowerO4.
     */
    public static final int resIdLowerN = 2131362008;
    public static final int resIdLowerN0 = 2131362221;
    public static final int resIdLowerN1 = 2131362449;
    public static final int resIdLowerN2 = 2131362761;
    public static final int resIdLowerN3 = 2131362855;
    public static final int resIdLowerN4 = 2131363109;
    public static final int resIdLowerN5 = 2131363359;
    public static final int resIdLowerN6 = 2131363530;

    /**
     * resIdLowerO4 at 3224 is 115 above resIdLowerN4, the widest step between consecutive values
     * anywhere in the class.
     */
    public static final int resIdLowerO = 2131362009;
    public static final int resIdLowerO0 = 2131362223;
    public static final int resIdLowerO1 = 2131362450;
    public static final int resIdLowerO2 = 2131362762;
    public static final int resIdLowerO3 = 2131362856;
    public static final int resIdLowerO4 = 2131363224;
    public static final int resIdLowerO5 = 2131363360;
    public static final int resIdLowerO6 = 2131363531;

    /**
     * resIdLowerP5 at 3362 is two above resIdLowerO5, and resIdLowerQ5 then jumps five to 3367.
     */
    public static final int resIdLowerP = 2131362010;
    public static final int resIdLowerP0 = 2131362224;
    public static final int resIdLowerP1 = 2131362453;
    public static final int resIdLowerP2 = 2131362763;
    public static final int resIdLowerP3 = 2131362859;
    public static final int resIdLowerP4 = 2131363225;
    public static final int resIdLowerP5 = 2131363362;
    public static final int resIdLowerP6 = 2131363532;

    /**
     * resIdLowerQ4 at 3235 is ten above resIdLowerP4 at 3225, after which the suffix 4 values
     * climb in small steps to 3258.
     */
    public static final int resIdLowerQ = 2131362011;
    public static final int resIdLowerQ0 = 2131362225;
    public static final int resIdLowerQ1 = 2131362456;
    public static final int resIdLowerQ2 = 2131362764;
    public static final int resIdLowerQ3 = 2131362862;
    public static final int resIdLowerQ4 = 2131363235;
    public static final int resIdLowerQ5 = 2131363367;
    public static final int resIdLowerQ6 = 2131363533;

    /**
     * resIdLowerR1 at 2468 is twelve above resIdLowerQ1 at 2456; after it the suffix 1 steps reach
     * as much as 17.
     */
    public static final int resIdLowerR = 2131362017;
    public static final int resIdLowerR0 = 2131362226;
    public static final int resIdLowerR1 = 2131362468;
    public static final int resIdLowerR2 = 2131362766;
    public static final int resIdLowerR3 = 2131362864;
    public static final int resIdLowerR4 = 2131363236;
    public static final int resIdLowerR5 = 2131363368;
    public static final int resIdLowerR6 = 2131363534;

    /**
     * resIdLowerS through resIdLowerS6 rise 2018, 2227, 2474, 2767, 2870, 3238, 3369, 3535, each
     * well above the last as the suffix grows.
     */
    public static final int resIdLowerS = 2131362018;
    public static final int resIdLowerS0 = 2131362227;
    public static final int resIdLowerS1 = 2131362474;
    public static final int resIdLowerS2 = 2131362767;
    public static final int resIdLowerS3 = 2131362870;
    public static final int resIdLowerS4 = 2131363238;
    public static final int resIdLowerS5 = 2131363369;
    public static final int resIdLowerS6 = 2131363535;

    /**
     * resIdLowerT1 at 2486 is twelve above resIdLowerS1, and resIdLowerU1 then jumps seventeen to
     * 2503.
     */
    public static final int resIdLowerT = 2131362019;
    public static final int resIdLowerT0 = 2131362232;
    public static final int resIdLowerT1 = 2131362486;
    public static final int resIdLowerT2 = 2131362769;
    public static final int resIdLowerT3 = 2131362875;
    public static final int resIdLowerT4 = 2131363242;
    public static final int resIdLowerT5 = 2131363375;
    public static final int resIdLowerT6 = 2131363536;

    /**
     * resIdLowerU3 at 2884 is nine above resIdLowerT3 at 2875, while resIdLowerU6 at 3537 is just
     * one above resIdLowerT6.
     */
    public static final int resIdLowerU = 2131362023;
    public static final int resIdLowerU0 = 2131362237;
    public static final int resIdLowerU1 = 2131362503;
    public static final int resIdLowerU2 = 2131362770;
    public static final int resIdLowerU3 = 2131362884;
    public static final int resIdLowerU4 = 2131363245;
    public static final int resIdLowerU5 = 2131363376;
    public static final int resIdLowerU6 = 2131363537;

    /**
     * resIdLowerV3 at 2885 sits in a run of single steps from resIdLowerU3 at 2884 to resIdLowerX3
     * at 2887.
     */
    public static final int resIdLowerV = 2131362025;
    public static final int resIdLowerV0 = 2131362240;
    public static final int resIdLowerV1 = 2131362505;
    public static final int resIdLowerV2 = 2131362771;
    public static final int resIdLowerV3 = 2131362885;
    public static final int resIdLowerV4 = 2131363250;
    public static final int resIdLowerV5 = 2131363377;
    public static final int resIdLowerV6 = 2131363538;

    /**
     * resIdLowerW1 at 2514 is nine above resIdLowerV1 at 2505 and one below resIdLowerX1 at 2515.
     */
    public static final int resIdLowerW = 2131362026;
    public static final int resIdLowerW0 = 2131362241;
    public static final int resIdLowerW1 = 2131362514;
    public static final int resIdLowerW2 = 2131362772;
    public static final int resIdLowerW3 = 2131362886;
    public static final int resIdLowerW4 = 2131363252;
    public static final int resIdLowerW5 = 2131363378;
    public static final int resIdLowerW6 = 2131363539;

    /**
     * resIdLowerX2 at 2777 is five above resIdLowerW2 at 2772; the next two, the y and z suffix 2
     * values, close the band at 2778 and 2779.
     */
    public static final int resIdLowerX = 2131362028;
    public static final int resIdLowerX0 = 2131362243;
    public static final int resIdLowerX1 = 2131362515;
    public static final int resIdLowerX2 = 2131362777;
    public static final int resIdLowerX3 = 2131362887;
    public static final int resIdLowerX4 = 2131363255;
    public static final int resIdLowerX5 = 2131363380;
    public static final int resIdLowerX6 = 2131363540;

    /**
     * resIdLowerY3 at 2907 is twenty above resIdLowerX3 at 2887, the widest step in the lowercase
     * suffix 3 band.
     */
    public static final int resIdLowerY = 2131362029;
    public static final int resIdLowerY0 = 2131362250;
    public static final int resIdLowerY1 = 2131362526;
    public static final int resIdLowerY2 = 2131362778;
    public static final int resIdLowerY3 = 2131362907;
    public static final int resIdLowerY4 = 2131363256;
    public static final int resIdLowerY5 = 2131363381;
    public static final int resIdLowerY6 = 2131363543;

    /**
     * Group z ends each lowercase tier, and for every suffix, including none, the uppercase A
     * member of that suffix is the next value above it: resIdLowerZ6 is 3544 and resIdA6 is 3546.
     */
    public static final int resIdLowerZ = 2131362032;
    public static final int resIdLowerZ0 = 2131362252;
    public static final int resIdLowerZ1 = 2131362533;
    public static final int resIdLowerZ2 = 2131362779;
    public static final int resIdLowerZ3 = 2131362908;
    public static final int resIdLowerZ4 = 2131363258;
    public static final int resIdLowerZ5 = 2131363382;
    public static final int resIdLowerZ6 = 2131363544;
}
