/*
 * Holds only static data and no methods: a long list of int constants with small values from 0 to
 * 73, listed in character order of their names, and a set of int arrays filled with large id
 * values. The code itself ties no particular constant to a particular array. A value becomes a
 * position only when a reader pairs a constant with one array. Several constants share a value,
 * and one id often appears in several arrays at different positions, so neither a value nor an id
 * identifies a single member. Class initialisation builds each array once, and every reader then
 * shares that instance.
 */
package app.resources;

/* Styled attribute indices and the attribute id arrays they index into. */
public abstract class StyleableIds
{

	/**
	 * Each constant is a compile-time constant, so the compiler copies its value into every class
	 * that reads it. Changing a number here has no effect on those classes until they are
	 * recompiled too. RES_A1 = 20 names position 20, which exists only in an array of at least 21
	 * entries. RES_ARR_a, with 29 entries, has it, while RES_ARR_g, with 8, would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int RES_A1 = 20;
	public static final int RES_A2 = 2;
	public static final int RES_A4 = 3;
	public static final int RES_A5 = 4;
	public static final int RES_A6 = 17;
	public static final int RES_A7 = 5;
	public static final int RES_A8 = 13;
	/**
	 * RES_A9 through RES_G9 climb by one from 67 to 73, the largest values among these constants.
	 * Reading position 73 needs an array of at least 74 entries. RES_ARR_m8 has exactly 74 and
	 * RES_ARR_x3 has 76, while most arrays below are far shorter.
	 */
	public static final int RES_A9 = 67;
	public static final int RES_B1 = 21;
	public static final int RES_B2 = 3;
	public static final int RES_B4 = 4;
	public static final int RES_B6 = 24;
	public static final int RES_B7 = 6;
	public static final int RES_B8 = 14;
	public static final int RES_B9 = 68;
	/**
	 * Position 0 is the first element and is valid for any array with at least one entry. Even 0
	 * fails against RES_ARR_d or RES_ARR_z, which are empty.
	 */
	public static final int RES_C0 = 0;
	public static final int RES_C1 = 22;
	public static final int RES_C2 = 4;
	public static final int RES_C4 = 5;
	public static final int RES_C6 = 27;
	public static final int RES_C7 = 7;
	public static final int RES_C8 = 15;
	public static final int RES_C9 = 69;
	public static final int RES_D0 = 1;
	public static final int RES_D1 = 23;
	public static final int RES_D2 = 5;
	public static final int RES_D4 = 6;
	public static final int RES_D7 = 8;
	public static final int RES_D8 = 16;
	public static final int RES_D9 = 70;
	public static final int RES_E0 = 2;
	public static final int RES_E1 = 24;
	public static final int RES_E2 = 6;
	public static final int RES_E4 = 7;
	/**
	 * RES_E6 holds 0, the same value as RES_C0, RES_F3, RES_G, RES_G2 and others, so a value
	 * cannot be mapped back to one name. Two such constants used as labels in one switch would be
	 * duplicate case labels, which Java rejects at compile time.
	 */
	public static final int RES_E6 = 0;
	public static final int RES_E7 = 9;
	public static final int RES_E8 = 17;
	public static final int RES_E9 = 71;
	public static final int RES_F0 = 3;
	public static final int RES_F1 = 25;
	public static final int RES_F3 = 0;
	public static final int RES_F4 = 8;
	public static final int RES_F6 = 1;
	public static final int RES_F7 = 10;
	public static final int RES_F8 = 18;
	public static final int RES_F9 = 72;
	/**
	 * From RES_G to RES_Z, the names with only a letter after RES_ take 0, 1, 2 and so on up to 19
	 * without a gap. Reading all of them against one array therefore needs at least 20 entries:
	 * RES_ARR_a (29) and RES_ARR_C5 (23) are long enough, and RES_ARR_k (9) is not.
	 */
	public static final int RES_G = 0;
	public static final int RES_G0 = 4;
	public static final int RES_G1 = 26;
	public static final int RES_G2 = 0;
	public static final int RES_G3 = 1;
	public static final int RES_G4 = 9;
	public static final int RES_G6 = 2;
	public static final int RES_G7 = 11;
	public static final int RES_G8 = 19;
	public static final int RES_G9 = 73;
	public static final int RES_H = 1;
	public static final int RES_H0 = 5;
	public static final int RES_H1 = 27;
	public static final int RES_H2 = 1;
	public static final int RES_H3 = 2;
	public static final int RES_H6 = 3;
	public static final int RES_H7 = 12;
	public static final int RES_H8 = 20;
	public static final int RES_I = 2;
	public static final int RES_I0 = 6;
	public static final int RES_I1 = 28;
	public static final int RES_I3 = 3;
	public static final int RES_I4 = 0;
	public static final int RES_I6 = 4;
	public static final int RES_I7 = 13;
	public static final int RES_I8 = 21;
	public static final int RES_I9 = 0;
	public static final int RES_J = 3;
	public static final int RES_J0 = 7;
	public static final int RES_J1 = 29;
	public static final int RES_J2 = 0;
	public static final int RES_J3 = 4;
	public static final int RES_J4 = 1;
	public static final int RES_J6 = 5;
	public static final int RES_J7 = 14;
	public static final int RES_J8 = 22;
	public static final int RES_J9 = 1;
	public static final int RES_K = 4;
	public static final int RES_K0 = 8;
	public static final int RES_K1 = 30;
	public static final int RES_K2 = 1;
	public static final int RES_K3 = 5;
	public static final int RES_K4 = 2;
	public static final int RES_K6 = 6;
	public static final int RES_K7 = 15;
	public static final int RES_K8 = 23;
	public static final int RES_K9 = 2;
	public static final int RES_L = 5;
	public static final int RES_L0 = 9;
	public static final int RES_L1 = 31;
	public static final int RES_L2 = 2;
	public static final int RES_L3 = 6;
	public static final int RES_L4 = 3;
	public static final int RES_L6 = 7;
	public static final int RES_L7 = 16;
	public static final int RES_L8 = 24;
	public static final int RES_M = 6;
	public static final int RES_M0 = 10;
	public static final int RES_M1 = 32;
	public static final int RES_M2 = 3;
	public static final int RES_M4 = 4;
	public static final int RES_M6 = 8;
	public static final int RES_M7 = 17;
	public static final int RES_M8 = 25;
	public static final int RES_N = 7;
	public static final int RES_N0 = 11;
	public static final int RES_N1 = 33;
	public static final int RES_N2 = 4;
	public static final int RES_N3 = 0;
	public static final int RES_N4 = 5;
	public static final int RES_N6 = 9;
	public static final int RES_N7 = 18;
	public static final int RES_N8 = 26;
	public static final int RES_O = 8;
	public static final int RES_O0 = 12;
	public static final int RES_O1 = 34;
	public static final int RES_O2 = 5;
	public static final int RES_O3 = 1;
	public static final int RES_O4 = 6;
	public static final int RES_O7 = 19;
	public static final int RES_O8 = 27;
	public static final int RES_P = 9;
	public static final int RES_P0 = 13;
	public static final int RES_P1 = 35;
	public static final int RES_P2 = 6;
	public static final int RES_P3 = 2;
	public static final int RES_P4 = 7;
	public static final int RES_P7 = 20;
	public static final int RES_P8 = 28;
	public static final int RES_Q = 10;
	public static final int RES_Q0 = 14;
	public static final int RES_Q1 = 36;
	public static final int RES_Q2 = 7;
	public static final int RES_Q3 = 3;
	public static final int RES_Q4 = 11;
	public static final int RES_Q6 = 2;
	public static final int RES_Q7 = 21;
	public static final int RES_Q8 = 29;
	public static final int RES_R = 11;
	public static final int RES_R0 = 15;
	public static final int RES_R1 = 37;
	public static final int RES_R2 = 8;
	public static final int RES_R3 = 4;
	public static final int RES_R4 = 12;
	public static final int RES_R6 = 3;
	public static final int RES_R7 = 22;
	public static final int RES_R8 = 30;
	public static final int RES_S = 12;
	public static final int RES_S0 = 16;
	public static final int RES_S1 = 39;
	public static final int RES_S2 = 9;
	public static final int RES_S3 = 5;
	public static final int RES_S6 = 4;
	public static final int RES_S7 = 23;
	public static final int RES_S8 = 31;
	public static final int RES_T = 13;
	public static final int RES_T0 = 17;
	public static final int RES_T1 = 40;
	public static final int RES_T2 = 10;
	public static final int RES_T3 = 6;
	public static final int RES_T4 = 0;
	public static final int RES_T6 = 5;
	public static final int RES_T7 = 24;
	public static final int RES_T8 = 32;
	public static final int RES_U = 14;
	public static final int RES_U0 = 18;
	public static final int RES_U1 = 41;
	public static final int RES_U2 = 11;
	public static final int RES_U3 = 7;
	public static final int RES_U4 = 1;
	public static final int RES_U5 = 0;
	public static final int RES_U6 = 6;
	public static final int RES_U7 = 25;
	public static final int RES_U8 = 33;
	public static final int RES_V = 15;
	public static final int RES_V0 = 19;
	public static final int RES_V2 = 12;
	public static final int RES_V3 = 8;
	public static final int RES_V4 = 2;
	public static final int RES_V7 = 26;
	public static final int RES_V8 = 34;
	public static final int RES_W = 16;
	public static final int RES_W0 = 20;
	/**
	 * RES_W1 = 0 restarts low while RES_U1 above holds 41, and RES_X1, RES_Y1 and RES_Z1 continue
	 * with 1, 2 and 3. A suffix digit therefore does not mark one numbering, so read each value
	 * from its own line rather than infer it from a neighbour.
	 */
	public static final int RES_W1 = 0;
	public static final int RES_W2 = 15;
	public static final int RES_W3 = 9;
	public static final int RES_W4 = 3;
	public static final int RES_W8 = 35;
	public static final int RES_X = 17;
	public static final int RES_X0 = 21;
	public static final int RES_X1 = 1;
	public static final int RES_X2 = 16;
	public static final int RES_X3 = 10;
	public static final int RES_X4 = 4;
	public static final int RES_X7 = 0;
	public static final int RES_X8 = 36;
	public static final int RES_Y = 18;
	public static final int RES_Y0 = 23;
	public static final int RES_Y1 = 2;
	public static final int RES_Y3 = 11;
	public static final int RES_Y4 = 6;
	public static final int RES_Y5 = 0;
	public static final int RES_Y6 = 0;
	public static final int RES_Y7 = 1;
	public static final int RES_Y8 = 37;
	public static final int RES_Z = 19;
	public static final int RES_Z1 = 3;
	public static final int RES_Z2 = 0;
	public static final int RES_Z3 = 12;
	public static final int RES_Z4 = 7;
	public static final int RES_Z6 = 1;
	public static final int RES_Z7 = 2;
	public static final int RES_Z8 = 38;
	public static final int RES_a0 = 20;
	public static final int RES_a2 = 4;
	public static final int RES_a4 = 13;
	public static final int RES_a5 = 8;
	public static final int RES_a7 = 2;
	public static final int RES_a8 = 3;
	/**
	 * From RES_a9, the lowercase names ending in 9 take 39, 40, 41 and so on upward by one through
	 * RES_w9 = 61. Any value given to a constant must lie inside the length of the array it is
	 * read against, not simply follow the next number in a run.
	 */
	public static final int RES_a9 = 39;
	public static final int RES_b0 = 21;
	public static final int RES_b2 = 5;
	public static final int RES_b3 = 0;
	public static final int RES_b4 = 14;
	public static final int RES_b5 = 9;
	public static final int RES_b6 = 0;
	public static final int RES_b7 = 3;
	public static final int RES_b8 = 4;
	public static final int RES_b9 = 40;
	public static final int RES_c0 = 22;
	public static final int RES_c1 = 3;
	public static final int RES_c2 = 6;
	public static final int RES_c3 = 1;
	public static final int RES_c4 = 15;
	public static final int RES_c5 = 10;
	public static final int RES_c7 = 4;
	public static final int RES_c8 = 5;
	public static final int RES_c9 = 41;
	public static final int RES_d0 = 23;
	public static final int RES_d4 = 16;
	public static final int RES_d6 = 0;
	public static final int RES_d7 = 5;
	public static final int RES_d8 = 6;
	public static final int RES_d9 = 42;
	public static final int RES_e0 = 24;
	public static final int RES_e1 = 0;
	public static final int RES_e4 = 19;
	public static final int RES_e6 = 1;
	public static final int RES_e7 = 6;
	public static final int RES_e8 = 7;
	public static final int RES_e9 = 43;
	public static final int RES_f0 = 25;
	public static final int RES_f2 = 0;
	public static final int RES_f4 = 20;
	public static final int RES_f6 = 2;
	public static final int RES_f7 = 7;
	public static final int RES_f8 = 8;
	public static final int RES_f9 = 44;
	public static final int RES_g0 = 26;
	public static final int RES_g2 = 1;
	public static final int RES_g3 = 0;
	public static final int RES_g4 = 21;
	public static final int RES_g5 = 0;
	public static final int RES_g6 = 3;
	public static final int RES_g7 = 8;
	public static final int RES_g8 = 9;
	public static final int RES_g9 = 45;
	public static final int RES_h1 = 0;
	public static final int RES_h3 = 1;
	public static final int RES_h5 = 1;
	public static final int RES_h6 = 4;
	public static final int RES_h7 = 9;
	public static final int RES_h8 = 10;
	public static final int RES_h9 = 46;
	public static final int RES_i1 = 1;
	public static final int RES_i2 = 0;
	public static final int RES_i3 = 2;
	public static final int RES_i4 = 0;
	public static final int RES_i6 = 5;
	public static final int RES_i8 = 12;
	public static final int RES_i9 = 47;
	public static final int RES_j0 = 0;
	public static final int RES_j1 = 3;
	public static final int RES_j2 = 1;
	public static final int RES_j4 = 1;
	public static final int RES_j5 = 0;
	public static final int RES_j6 = 6;
	public static final int RES_j8 = 14;
	public static final int RES_j9 = 48;
	public static final int RES_k0 = 1;
	public static final int RES_k1 = 4;
	public static final int RES_k2 = 2;
	public static final int RES_k4 = 2;
	public static final int RES_k5 = 1;
	public static final int RES_k6 = 7;
	public static final int RES_k9 = 49;
	/**
	 * RES_l, RES_m, RES_n and onward through RES_t take 0 to 8, restarting at zero as RES_G does.
	 * RES_w, RES_x and RES_y restart again at 0, 1 and 2, so equal values appear under different
	 * letters throughout this part of the list.
	 */
	public static final int RES_l = 0;
	public static final int RES_l0 = 2;
	public static final int RES_l1 = 5;
	public static final int RES_l4 = 3;
	public static final int RES_l6 = 8;
	public static final int RES_l8 = 0;
	public static final int RES_l9 = 50;
	public static final int RES_m = 1;
	public static final int RES_m0 = 3;
	public static final int RES_m1 = 6;
	public static final int RES_m6 = 9;
	public static final int RES_m9 = 51;
	public static final int RES_n = 2;
	public static final int RES_n0 = 4;
	public static final int RES_n1 = 7;
	public static final int RES_n4 = 1;
	public static final int RES_n5 = 0;
	public static final int RES_n6 = 10;
	public static final int RES_n8 = 0;
	public static final int RES_n9 = 52;
	public static final int RES_o = 3;
	public static final int RES_o0 = 5;
	public static final int RES_o1 = 8;
	public static final int RES_o4 = 2;
	public static final int RES_o5 = 1;
	public static final int RES_o6 = 11;
	public static final int RES_o8 = 1;
	public static final int RES_o9 = 53;
	public static final int RES_p = 4;
	public static final int RES_p0 = 6;
	public static final int RES_p1 = 9;
	public static final int RES_p3 = 3;
	public static final int RES_p4 = 3;
	public static final int RES_p5 = 2;
	public static final int RES_p6 = 12;
	public static final int RES_p7 = 0;
	public static final int RES_p8 = 2;
	public static final int RES_p9 = 54;
	public static final int RES_q = 5;
	public static final int RES_q0 = 7;
	public static final int RES_q1 = 10;
	public static final int RES_q3 = 4;
	public static final int RES_q4 = 4;
	public static final int RES_q8 = 3;
	public static final int RES_q9 = 55;
	public static final int RES_r = 6;
	public static final int RES_r0 = 8;
	public static final int RES_r1 = 11;
	public static final int RES_r3 = 5;
	public static final int RES_r4 = 5;
	public static final int RES_r5 = 0;
	public static final int RES_r6 = 0;
	public static final int RES_r7 = 0;
	public static final int RES_r8 = 4;
	public static final int RES_r9 = 56;
	public static final int RES_s = 7;
	public static final int RES_s0 = 9;
	public static final int RES_s1 = 12;
	public static final int RES_s4 = 7;
	public static final int RES_s5 = 1;
	public static final int RES_s6 = 3;
	public static final int RES_s7 = 1;
	public static final int RES_s8 = 5;
	public static final int RES_s9 = 57;
	public static final int RES_t = 8;
	public static final int RES_t0 = 10;
	public static final int RES_t1 = 13;
	public static final int RES_t4 = 8;
	public static final int RES_t5 = 2;
	public static final int RES_t6 = 4;
	public static final int RES_t7 = 2;
	public static final int RES_t8 = 6;
	public static final int RES_t9 = 58;
	public static final int RES_u0 = 11;
	public static final int RES_u1 = 14;
	public static final int RES_u4 = 9;
	public static final int RES_u6 = 7;
	public static final int RES_u8 = 7;
	public static final int RES_u9 = 59;
	public static final int RES_v0 = 12;
	public static final int RES_v1 = 15;
	public static final int RES_v4 = 10;
	public static final int RES_v6 = 8;
	public static final int RES_v7 = 0;
	public static final int RES_v8 = 8;
	public static final int RES_v9 = 60;
	public static final int RES_w = 0;
	public static final int RES_w0 = 13;
	public static final int RES_w1 = 16;
	public static final int RES_w5 = 0;
	public static final int RES_w6 = 9;
	public static final int RES_w7 = 1;
	public static final int RES_w8 = 9;
	public static final int RES_w9 = 61;
	public static final int RES_x = 1;
	public static final int RES_x0 = 14;
	public static final int RES_x1 = 17;
	public static final int RES_x4 = 0;
	public static final int RES_x5 = 1;
	public static final int RES_x6 = 10;
	public static final int RES_x7 = 2;
	public static final int RES_x8 = 10;
	/**
	 * RES_x9, RES_y9 and RES_z9 take 64, 65 and 66, and the climb goes on at RES_A9 = 67 near the
	 * top of the list. Names are sorted by character with uppercase before lowercase, so finding
	 * every constant with a nearby value means searching both ends of the list.
	 */
	public static final int RES_x9 = 64;
	public static final int RES_y = 2;
	public static final int RES_y0 = 15;
	public static final int RES_y1 = 18;
	public static final int RES_y4 = 1;
	public static final int RES_y5 = 2;
	public static final int RES_y6 = 11;
	public static final int RES_y7 = 3;
	public static final int RES_y8 = 11;
	public static final int RES_y9 = 65;
	public static final int RES_z0 = 16;
	public static final int RES_z1 = 19;
	public static final int RES_z2 = 0;
	public static final int RES_z4 = 2;
	public static final int RES_z5 = 3;
	public static final int RES_z6 = 16;
	public static final int RES_z7 = 4;
	public static final int RES_z8 = 12;
	public static final int RES_z9 = 66;

	/**
	 * RES_ARR_a has 29 entries, positions 0 to 28, all near 2.13 billion. The field is final but
	 * the array is not: any code can overwrite an element, and every reader shares this one
	 * instance, so treat the contents as read-only. The id 2130969141 sits at position 13 here but
	 * at 3 in RES_ARR_e, so a position only means something against the array it was chosen for.
	 */
	public static final int[] RES_ARR_a = new int[]{2130968664, 2130968671, 2130968672, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968956, 2130968975, 2130968976, 2130969008, 2130969141, 2130969149, 2130969155, 2130969156, 2130969160, 2130969180, 2130969204, 2130969329, 2130969460, 2130969510, 2130969517, 2130969518, 2130969639, 2130969643, 2130969779, 2130969793};
	/**
	 * With one entry, only position 0 is valid. Its value 16842931 also opens RES_ARR_u2,
	 * RES_ARR_z3 and RES_ARR_N5, each at position 0.
	 */
	public static final int[] RES_ARR_b = new int[]{16842931};
	public static final int[] RES_ARR_c = new int[]{16843071};
	/**
	 * This array is empty: its length is 0, a loop over it runs zero times, and reading any
	 * position, 0 included, throws ArrayIndexOutOfBoundsException. RES_ARR_z is a second empty
	 * array created by its own new expression, so the two compare unequal with == although
	 * Arrays.equals reports them equal.
	 */
	public static final int[] RES_ARR_d = new int[]{};
	public static final int[] RES_ARR_e = new int[]{2130968664, 2130968671, 2130968825, 2130969141, 2130969643, 2130969793};
	public static final int[] RES_ARR_f = new int[]{2130969039, 2130969187};
	/**
	 * Two ranges mix here: 16842994, near 16.8 million, sits at position 0, followed by seven
	 * values near 2.13 billion, for 8 entries in all. A large value such as 2130969880 in
	 * RES_ARR_m4 still lies below Integer.MAX_VALUE, 2147483647, so these literals fit an int
	 * without an L suffix.
	 */
	public static final int[] RES_ARR_g = new int[]{16842994, 2130968739, 2130968742, 2130969318, 2130969319, 2130969456, 2130969582, 2130969590};
	/**
	 * These six values appear in the same order as in RES_ARR_k7, yet the two are separate
	 * objects. Arrays.equals on the pair is true, == is false, and a write into one leaves the
	 * other unchanged.
	 */
	public static final int[] RES_ARR_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * 16843161 sits at position 1 here but at position 0 in RES_ARR_j and RES_ARR_l7, so the same
	 * index picks different ids across these arrays.
	 */
	public static final int[] RES_ARR_i = new int[]{16842960, 16843161};
	public static final int[] RES_ARR_j = new int[]{16843161, 16843849, 16843850, 16843851};
	/**
	 * Nine entries hold three small values and then six large ones. 2130969008 sits at position 3
	 * here, at 12 in RES_ARR_a and at 0 in RES_ARR_x2. It recurs in several other arrays as well,
	 * each time at its own position.
	 */
	public static final int[] RES_ARR_k = new int[]{16842964, 16843919, 16844096, 2130969008, 2130969040, 2130969307, 2130969308, 2130969309, 2130969629};
	public static final int[] RES_ARR_u = new int[]{2130969620, 2130969621, 2130969625, 2130969626};
	public static final int[] RES_ARR_v = new int[]{2130969303, 2130969304, 2130969305};
	public static final int[] RES_ARR_z = new int[]{};
	public static final int[] RES_ARR_A = new int[]{16843033, 2130969608, 2130969776, 2130969777};
	/**
	 * 16843074 opens this array at position 0 but sits at position 2 in RES_ARR_n7, behind
	 * 16843044 and 16843045.
	 */
	public static final int[] RES_ARR_B = new int[]{16843074, 2130969770, 2130969771, 2130969772};
	public static final int[] RES_ARR_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	public static final int[] RES_ARR_D = new int[]{16842804, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968988, 2130968989, 2130968990, 2130968991, 2130968993, 2130968994, 2130968995, 2130968996, 2130969012, 2130969072, 2130969108, 2130969117, 2130969232, 2130969311, 2130969685, 2130969740};
	/**
	 * This array is more than a hundred entries long. Inserting or removing one entry shifts every
	 * later entry by one slot, so any position constant read against it beyond that point would
	 * then pick a different id. Appending at the end leaves earlier positions as they were.
	 */
	public static final int[] RES_ARR_E = new int[]{16842839, 16842926, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968629, 2130968634, 2130968635, 2130968636, 2130968637, 2130968655, 2130968712, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968744, 2130968745, 2130968772, 2130968783, 2130968838, 2130968839, 2130968840, 2130968842, 2130968843, 2130968844, 2130968845, 2130968870, 2130968872, 2130968894, 2130968925, 2130968972, 2130968973, 2130968974, 2130968978, 2130968983, 2130969001, 2130969002, 2130969005, 2130969006, 2130969007, 2130969155, 2130969174, 2130969314, 2130969315, 2130969316, 2130969317, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969487, 2130969488, 2130969489, 2130969509, 2130969511, 2130969525, 2130969527, 2130969528, 2130969529, 2130969554, 2130969555, 2130969556, 2130969557, 2130969600, 2130969601, 2130969650, 2130969708, 2130969710, 2130969711, 2130969712, 2130969714, 2130969715, 2130969716, 2130969717, 2130969728, 2130969729, 2130969796, 2130969797, 2130969799, 2130969800, 2130969854, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877};
	public static final int[] RES_ARR_F = new int[]{2130968653, 2130968665, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130969157, 2130969158, 2130969231, 2130969387, 2130969391, 2130969466, 2130969468, 2130969852, 2130969853};
	public static final int[] RES_ARR_h0 = new int[]{16843065, 2130969146, 2130969181, 2130969186, 2130969400, 2130969574, 2130969576, 2130969808, 2130969811, 2130969818};
	public static final int[] RES_ARR_i0 = new int[]{2130968633, 2130968673, 2130969008, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969150, 2130969396, 2130969459, 2130969479, 2130969481, 2130969482, 2130969539};
	public static final int[] RES_ARR_A0 = new int[]{16843072, 2130968900, 2130969198, 2130969561, 2130969569};
	public static final int[] RES_ARR_B0 = new int[]{16843039, 16843040, 16843840, 2130968673, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968704, 2130968705, 2130968706, 2130968707, 2130969124, 2130969334, 2130969335, 2130969336, 2130969479, 2130969481, 2130969482, 2130969486, 2130969561, 2130969569, 2130969573};
	public static final int[] RES_ARR_Z0 = new int[]{2130968638};
	public static final int[] RES_ARR_a1 = new int[]{2130969524, 2130969572};
	public static final int[] RES_ARR_b1 = new int[]{16843071, 16843072, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753, 2130968754, 2130968916, 2130968917, 2130968919, 2130968920, 2130968922};
	/**
	 * These are eleven consecutive values from 2130968756 to 2130968766, so position i holds
	 * 2130968756 plus i. RES_ARR_u7 keeps that pattern only part of the way.
	 */
	public static final int[] RES_ARR_d1 = new int[]{2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766};
	public static final int[] RES_ARR_f1 = new int[]{16843016, 2130968769, 2130968770, 2130968771};
	/**
	 * Seven small values fill positions 0 to 6, so the large ones start at position 7.
	 */
	public static final int[] RES_ARR_g1 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968775, 2130968776, 2130968780, 2130968781, 2130968784, 2130968785, 2130968786, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968799, 2130968800, 2130968801, 2130968803, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130969024, 2130969147, 2130969161, 2130969166, 2130969541, 2130969561, 2130969569, 2130969579, 2130969730, 2130969745};
	public static final int[] RES_ARR_V1 = new int[]{2130968774, 2130968795, 2130968796, 2130968797, 2130969558, 2130969591, 2130969592};
	public static final int[] RES_ARR_d2 = new int[]{2130969182, 2130969184, 2130969185};
	public static final int[] RES_ARR_e2 = new int[]{2130968814, 2130968817};
	public static final int[] RES_ARR_h2 = new int[]{2130968815, 2130969365, 2130969559};
	public static final int[] RES_ARR_l2 = new int[]{2130968829, 2130968830, 2130968831, 2130968923, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969057, 2130969119, 2130969390, 2130969548, 2130969550, 2130969630, 2130969779, 2130969781, 2130969782, 2130969789, 2130969792, 2130969795};
	public static final int[] RES_ARR_m2 = new int[]{2130969241, 2130969242};
	/**
	 * Three small values, 16843173, 16843551 and 16844359, come before two large ones. 16843173
	 * also opens RES_ARR_m3 and sits at position 2 in RES_ARR_K5.
	 */
	public static final int[] RES_ARR_n2 = new int[]{16843173, 16843551, 16844359, 2130968639, 2130969227};
	public static final int[] RES_ARR_o2 = new int[]{16843015, 2130968736, 2130968746, 2130968747};
	/**
	 * The first 13 entries, 16842948 through 16843072, match RES_ARR_s2. After them, s2 inserts
	 * 16843189 and 16843190, so 16843551 sits at position 13 here but at 15 there.
	 */
	public static final int[] RES_ARR_p2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968642, 2130968645, 2130968693, 2130968694, 2130968695, 2130968768, 2130968905, 2130968906, 2130968987, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969137, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969306, 2130969450, 2130969451, 2130969495, 2130969502, 2130969507, 2130969519, 2130969520, 2130969521, 2130969821, 2130969823, 2130969825, 2130969859};
	/**
	 * This array starts with 16842948, as RES_ARR_p2 does, but differs at position 1 (16842965
	 * against 16842960). A position chosen for one array therefore does not carry over to the
	 * other.
	 */
	public static final int[] RES_ARR_q2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968693, 2130968694, 2130968695, 2130968768, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968902, 2130968905, 2130968906, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969137, 2130969235, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969302, 2130969306};
	public static final int[] RES_ARR_r2 = new int[]{2130968908, 2130969506};
	public static final int[] RES_ARR_s2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968642, 2130968645, 2130968693, 2130968694, 2130968695, 2130968768, 2130968901, 2130968905, 2130968906, 2130968971, 2130968987, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969137, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969306, 2130969450, 2130969451, 2130969495, 2130969502, 2130969507, 2130969521, 2130969618, 2130969823, 2130969825};
	public static final int[] RES_ARR_t2 = new int[]{2130969226, 2130969628};
	public static final int[] RES_ARR_u2 = new int[]{16842931, 2130969238, 2130969239, 2130969240, 2130969289, 2130969299, 2130969300};
	public static final int[] RES_ARR_v2 = new int[]{2130968652, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968957, 2130968958, 2130968959, 2130969398};
	public static final int[] RES_ARR_w2 = new int[]{2130968650, 2130968651, 2130968692, 2130968837, 2130968992, 2130969123, 2130969599, 2130969751};
	public static final int[] RES_ARR_x2 = new int[]{2130969008};
	public static final int[] RES_ARR_y2 = new int[]{2130968828, 2130969008, 2130969050, 2130969051, 2130969147, 2130969579, 2130969583};
	/**
	 * RES_ARR_F2 and RES_ARR_Y2 agree at position 0, both holding 2130968696. Only F2 has a
	 * position 1, so reading position 1 from Y2 throws.
	 */
	public static final int[] RES_ARR_F2 = new int[]{2130968696, 2130968697};
	public static final int[] RES_ARR_I2 = new int[]{16842766, 2130968673, 2130968674, 2130968711, 2130969008, 2130969024, 2130969065, 2130969066, 2130969147, 2130969159, 2130969389, 2130969516, 2130969541, 2130969561, 2130969569, 2130969579, 2130969848};
	public static final int[] RES_ARR_Y2 = new int[]{2130968696};
	public static final int[] RES_ARR_a3 = new int[]{2130969215, 2130969312};
	public static final int[] RES_ARR_d3 = new int[]{2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115};
	public static final int[] RES_ARR_e3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969107, 2130969116, 2130969117, 2130969118, 2130969830};
	public static final int[] RES_ARR_f3 = new int[]{16843017, 16843264, 2130969121};
	/**
	 * 16842961 is at position 2 here and at 1 in RES_ARR_k3, which lacks 16842960. Taking an entry
	 * out of the middle moves every id after it down one place.
	 */
	public static final int[] RES_ARR_j3 = new int[]{16842755, 16842960, 16842961};
	public static final int[] RES_ARR_k3 = new int[]{16842755, 16842961};
	/**
	 * All twelve values here lie in the small range near 16.8 million.
	 */
	public static final int[] RES_ARR_l3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
	public static final int[] RES_ARR_m3 = new int[]{16843173, 16844052};
	public static final int[] RES_ARR_n3 = new int[]{2130968641, 2130968708, 2130968730, 2130968924, 2130968945, 2130969175, 2130969176, 2130969177, 2130969178, 2130969477, 2130969543, 2130969544, 2130969545, 2130969861};
	public static final int[] RES_ARR_o3 = new int[]{2130969334, 2130969335, 2130969336, 2130969479, 2130969481, 2130969482, 2130969484, 2130969486};
	/**
	 * The 19 entries start with 16843551, which also opens RES_ARR_t3 and RES_ARR_v3. Positions 1
	 * and 2 here hold 16843552 and 16843553, which those two lack, so the three arrays disagree
	 * from position 1 on.
	 */
	public static final int[] RES_ARR_s3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968949, 2130969122, 2130969450, 2130969452, 2130969821, 2130969823, 2130969825};
	/**
	 * Positions 0 to 15 match RES_ARR_v3 entry for entry, and each of the two arrays has 21
	 * entries. Position 16 holds 2130969863 here and 2130969862 there, so any position past 15
	 * names different ids in the two.
	 */
	public static final int[] RES_ARR_t3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968949, 2130969122, 2130969450, 2130969452, 2130969823, 2130969825, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867};
	public static final int[] RES_ARR_u3 = new int[]{2130968949, 2130968987, 2130969122, 2130969224, 2130969452, 2130969495, 2130969497, 2130969498, 2130969499, 2130969500, 2130969593, 2130969823};
	public static final int[] RES_ARR_v3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968949, 2130969122, 2130969450, 2130969452, 2130969823, 2130969825, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866};
	public static final int[] RES_ARR_w3 = new int[]{2130969122, 2130969452, 2130969453, 2130969454, 2130969469, 2130969471, 2130969472, 2130969827, 2130969828, 2130969829, 2130969856, 2130969857, 2130969858};
	/**
	 * The 76 entries fill positions 0 to 75: nine small values first, then large ones. Among the
	 * large ones, an unbroken run from 2130969243 to 2130969276 fills positions 16 to 49.
	 */
	public static final int[] RES_ARR_x3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968693, 2130968694, 2130968695, 2130968768, 2130968905, 2130968906, 2130969137, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969306, 2130969388, 2130969393, 2130969399, 2130969403};
	public static final int[] RES_ARR_y3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968976, 2130968981, 2130969394, 2130969577};
	public static final int[] RES_ARR_z3 = new int[]{16842931, 16842996, 16842997, 16843137};
	public static final int[] RES_ARR_A3 = new int[]{2130969179, 2130969183, 2130969817};
	public static final int[] RES_ARR_B3 = new int[]{16843436, 16843437};
	public static final int[] RES_ARR_C3 = new int[]{2130968666, 2130968667, 2130968668, 2130968669, 2130968673};
	public static final int[] RES_ARR_D3 = new int[]{2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342};
	public static final int[] RES_ARR_E3 = new int[]{16843296, 16843916, 2130969000, 2130969586, 2130969587, 2130969588, 2130969589};
	public static final int[] RES_ARR_M3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968673, 2130968674, 2130968933, 2130969008, 2130969160, 2130969162, 2130969163, 2130969165, 2130969167, 2130969168, 2130969541, 2130969561, 2130969569, 2130969631, 2130969632, 2130969794};
	public static final int[] RES_ARR_h4 = new int[]{16842766, 2130968773, 2130969558, 2130969592};
	public static final int[] RES_ARR_m4 = new int[]{16843277, 2130968673, 2130968960, 2130968961, 2130968962, 2130968963, 2130969465, 2130969526, 2130969878, 2130969879, 2130969880};
	public static final int[] RES_ARR_w4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969196, 2130969208, 2130969209, 2130969216, 2130969217, 2130969222};
	public static final int[] RES_ARR_H4 = new int[]{16843237, 2130968751, 2130968775, 2130968777, 2130968778, 2130968779, 2130968780, 2130969541, 2130969561, 2130969569, 2130969622, 2130969631, 2130969632};
	/**
	 * Of the eleven entries, the last, at position 10, is 2130969850. RES_ARR_f5 holds that id at
	 * position 1 and RES_ARR_o7 at position 0.
	 */
	public static final int[] RES_ARR_S4 = new int[]{16843015, 2130968736, 2130968738, 2130968740, 2130968741, 2130968746, 2130968767, 2130968782, 2130969025, 2130969032, 2130969850};
	public static final int[] RES_ARR_d5 = new int[]{2130969623, 2130969624};
	public static final int[] RES_ARR_e5 = new int[]{2130968977, 2130968979, 2130968980, 2130968982, 2130969233};
	public static final int[] RES_ARR_f5 = new int[]{2130968746, 2130969850};
	public static final int[] RES_ARR_i5 = new int[]{2130969561, 2130969569};
	public static final int[] RES_ARR_l5 = new int[]{2130969755, 2130969756, 2130969757, 2130969758, 2130969812, 2130969813, 2130969814};
	/**
	 * This array differs from RES_ARR_q5 only at position 0, holding 16843958 here and 16842804
	 * there. Positions 1 and 2 hold the same ids in both.
	 */
	public static final int[] RES_ARR_m5 = new int[]{16843958, 16844159, 2130969311};
	public static final int[] RES_ARR_q5 = new int[]{16842804, 16844159, 2130969311};
	public static final int[] RES_ARR_u5 = new int[]{2130968673, 2130968816, 2130969225};
	public static final int[] RES_ARR_v5 = new int[]{2130969330, 2130969332, 2130969459, 2130969640, 2130969780};
	/**
	 * 16842766 is at position 0 here and at 1 in RES_ARR_C5. That array contains five of these six
	 * values, but not 16843232.
	 */
	public static final int[] RES_ARR_B5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	/**
	 * The 23 entries hold thirteen small values at positions 0 to 12 and ten large ones at
	 * positions 13 to 22.
	 */
	public static final int[] RES_ARR_C5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968605, 2130968625, 2130968627, 2130968640, 2130968909, 2130969167, 2130969168, 2130969467, 2130969575, 2130969802};
	public static final int[] RES_ARR_D5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969515, 2130969633};
	public static final int[] RES_ARR_E5 = new int[]{2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409};
	public static final int[] RES_ARR_F5 = new int[]{2130968642, 2130968645, 2130968987, 2130969449, 2130969451, 2130969495, 2130969519, 2130969520, 2130969521, 2130969823};
	public static final int[] RES_ARR_G5 = new int[]{2130969470, 2130969473};
	public static final int[] RES_ARR_H5 = new int[]{2130968648, 2130968946, 2130969235, 2130969410, 2130969450, 2130969580};
	public static final int[] RES_ARR_I5 = new int[]{2130968964, 2130969236};
	public static final int[] RES_ARR_J5 = new int[]{2130969682, 2130969683, 2130969684};
	public static final int[] RES_ARR_K5 = new int[]{16843093, 16843097, 16843173, 2130969333, 2130969561};
	public static final int[] RES_ARR_L5 = new int[]{2130968628, 2130968673, 2130969008, 2130969194, 2130969195, 2130969200, 2130969201, 2130969205, 2130969206, 2130969207, 2130969219, 2130969220, 2130969221, 2130969222, 2130969230, 2130969395};
	public static final int[] RES_ARR_M5 = new int[]{2130969140, 2130969203, 2130969397, 2130969479, 2130969484, 2130969486, 2130969561, 2130969569};
	public static final int[] RES_ARR_N5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968714, 2130968979, 2130968980, 2130968998, 2130969008, 2130969140, 2130969195, 2130969197, 2130969199, 2130969200, 2130969201, 2130969202, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969218, 2130969220, 2130969222, 2130969223, 2130969395, 2130969561, 2130969569, 2130969634, 2130969635, 2130969636, 2130969637, 2130969803};
	public static final int[] RES_ARR_O5 = new int[]{2130968813, 2130969681};
	public static final int[] RES_ARR_P5 = new int[]{2130968654, 2130968984, 2130968985, 2130968986, 2130969310, 2130969384, 2130969392, 2130969455, 2130969463, 2130969475, 2130969542, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969804, 2130969805, 2130969806};
	public static final int[] RES_ARR_Q5 = new int[]{16843126, 16843465, 2130969476};
	public static final int[] RES_ARR_R5 = new int[]{2130969619};
	public static final int[] RES_ARR_S5 = new int[]{16842972, 16843551, 2130969277, 2130969450, 2130969859};
	public static final int[] RES_ARR_T5 = new int[]{2130969365};
	public static final int[] RES_ARR_V5 = new int[]{2130969401, 2130969851};
	public static final int[] RES_ARR_W5 = new int[]{2130969478, 2130969485};
	public static final int[] RES_ARR_X5 = new int[]{16842948, 16842987, 16842993, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969237, 2130969540, 2130969598, 2130969609};
	public static final int[] RES_ARR_Z5 = new int[]{2130969188};
	public static final int[] RES_ARR_a6 = new int[]{2130968703};
	public static final int[] RES_ARR_c6 = new int[]{16842804, 16843087, 16843088, 2130968673, 2130968965, 2130968967, 2130969008, 2130969120, 2130969148, 2130969459, 2130969631, 2130969632, 2130969778};
	public static final int[] RES_ARR_q6 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968643, 2130968644, 2130968656, 2130968663, 2130968673, 2130968818, 2130968899, 2130968966, 2130969125, 2130969140, 2130969148, 2130969169, 2130969234, 2130969522, 2130969523, 2130969551, 2130969552, 2130969553, 2130969638, 2130969647, 2130969849, 2130969860};
	public static final int[] RES_ARR_D6 = new int[]{2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938};
	public static final int[] RES_ARR_O6 = new int[]{2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130969561, 2130969569, 2130969631, 2130969632};
	/**
	 * Positions 0 to 4 match RES_ARR_B0, and the arrays part at position 5, with 2130968927 here
	 * against 2130968699 there. This array has eight entries in all.
	 */
	public static final int[] RES_ARR_P6 = new int[]{16843039, 16843040, 16843840, 2130968673, 2130968698, 2130968927, 2130969561, 2130969569};
	public static final int[] RES_ARR_V6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969138, 2130969139, 2130969228, 2130969229, 2130969402, 2130969752, 2130969753, 2130969754, 2130969759, 2130969760, 2130969761, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969773, 2130969774, 2130969775, 2130969808, 2130969809, 2130969810, 2130969815, 2130969816, 2130969817};
	public static final int[] RES_ARR_W6 = new int[]{2130969595, 2130969596, 2130969597};
	public static final int[] RES_ARR_X6 = new int[]{16843039, 2130968626, 2130968646, 2130968670, 2130968673, 2130968674, 2130969008, 2130969385, 2130969561, 2130969569};
	public static final int[] RES_ARR_i7 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969510};
	public static final int[] RES_ARR_j7 = new int[]{16842960, 2130968907};
	public static final int[] RES_ARR_k7 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] RES_ARR_l7 = new int[]{16843161};
	public static final int[] RES_ARR_m7 = new int[]{2130968968};
	public static final int[] RES_ARR_n7 = new int[]{16843044, 16843045, 16843074, 2130969581, 2130969602, 2130969648, 2130969649, 2130969651, 2130969762, 2130969763, 2130969764, 2130969807, 2130969819, 2130969820};
	public static final int[] RES_ARR_o7 = new int[]{2130969850};
	public static final int[] RES_ARR_q7 = new int[]{16842754, 16842994, 16843087};
	/**
	 * The 27 entries start at 2130969652, and up to position 21 each entry equals 2130969652 plus
	 * its position. 2130969674 and 2130969677 do not appear, so position 22 holds 2130969675
	 * rather than 2130969674. Look positions up in the array rather than computing them from the
	 * first value.
	 */
	public static final int[] RES_ARR_u7 = new int[]{2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969675, 2130969676, 2130969678, 2130969679, 2130969680};
	public static final int[] RES_ARR_W7 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969108, 2130969117, 2130969685, 2130969740};
	public static final int[] RES_ARR_k8 = new int[]{2130969735};
	/**
	 * The 74 entries fill positions 0 to 73, with seven small values first. The last position
	 * equals the largest constant value in this class, 73, held by RES_G9.
	 */
	public static final int[] RES_ARR_m8 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968947, 2130968948, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969033, 2130969034, 2130969041, 2130969142, 2130969143, 2130969144, 2130969145, 2130969151, 2130969152, 2130969153, 2130969154, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969503, 2130969504, 2130969505, 2130969512, 2130969513, 2130969514, 2130969561, 2130969569, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969644, 2130969645, 2130969646};
	public static final int[] RES_ARR_H9 = new int[]{16842804, 2130969022, 2130969023};
	/**
	 * The run 2130968910 to 2130968915 sits at positions 5 to 10 here and at 3 to 8 in RES_ARR_a,
	 * two slots apart.
	 */
	public static final int[] RES_ARR_L9 = new int[]{16842927, 16843072, 2130968737, 2130968826, 2130968827, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130969329, 2130969331, 2130969386, 2130969395, 2130969457, 2130969458, 2130969510, 2130969639, 2130969641, 2130969642, 2130969779, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969790, 2130969791};
	public static final int[] RES_ARR_M9 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968673, 2130969578};
	public static final int[] RES_ARR_N9 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969821};
	public static final int[] RES_ARR_O9 = new int[]{16842960, 2130968662, 2130968903, 2130968904, 2130969003, 2130969236, 2130969447, 2130969495, 2130969610, 2130969822, 2130969824};
	public static final int[] RES_ARR_P9 = new int[]{2130968907, 2130969535, 2130969536, 2130969537, 2130969538};
	public static final int[] RES_ARR_Q9 = new int[]{16842752, 16842970, 2130969480, 2130969483, 2130969750};
	public static final int[] RES_ARR_R9 = new int[]{16842964, 2130968673, 2130968674};
	/**
	 * The single entry is 16842948, the same id that opens RES_ARR_p2, RES_ARR_q2, RES_ARR_s2,
	 * RES_ARR_x3 and RES_ARR_X5 at position 0. In RES_ARR_y3 it sits at position 1.
	 */
	public static final int[] RES_ARR_S9 = new int[]{16842948};
	/**
	 * This last array holds three small values. Its first, 16842960, also opens RES_ARR_i,
	 * RES_ARR_j7 and RES_ARR_O9.
	 */
	public static final int[] RES_ARR_T9 = new int[]{16842960, 16842994, 16842995};
}
