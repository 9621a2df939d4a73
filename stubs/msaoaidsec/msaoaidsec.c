/*
 * Stand-in for the native library "msaoaidsec" of the device-identifier (OAID) SDK, which
 * MyApplication loads at startup. It holds no code: loading it is all the app asks of it here.
 */
int msaoaidsec_stand_in;
