/*
 * Stand-in for the app's native library "native-lib" (its real source is not in the project).
 * It answers the score server's addresses on api.scoreboard.example and the JSON key names the
 * server uses, for the native methods of SplashActivity, InfoFragment and HomeFragment.
 */
#include <jni.h>

#define STR(cls, name, value) \
    JNIEXPORT jstring JNICALL Java_com_dalrania_ip9_##cls##_##name(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, value); \
    }

/* SplashActivity: config address, config array key, config key names, built-in ids. */
STR(SplashActivity, stringFromJNI, "http://api.scoreboard.example/api/values/AppConfig")
STR(SplashActivity, evbuemnDa, "data")
STR(SplashActivity, appid, "appid")
STR(SplashActivity, gbanner, "gbanner")
STR(SplashActivity, ginter, "ginter")
STR(SplashActivity, gnative, "gnative")
STR(SplashActivity, fbbanner, "fbbanner")
STR(SplashActivity, fbinter, "fbinter")
STR(SplashActivity, fbnative, "fbnative")
STR(SplashActivity, startapp, "startapp")
STR(SplashActivity, gameison, "gameison")
STR(SplashActivity, qureca, "qureca")
STR(SplashActivity, gamezope, "gamezope")
STR(SplashActivity, live, "live")
STR(SplashActivity, adslink, "adslink")
STR(SplashActivity, starAppId, "200000001")
STR(SplashActivity, oneappid, "00000000-0000-4000-8000-000000000001")

/* InfoFragment and HomeFragment: match list address and match JSON key names. */
#define MATCH_KEYS(cls) \
    STR(cls, crickapp, "http://api.scoreboard.example/api/values/LiveLine") \
    STR(cls, jsonr, "jsonruns") \
    STR(cls, jsond, "jsondata") \
    STR(cls, MatchId, "MatchId") \
    STR(cls, MatchType, "MatchType") \
    STR(cls, TeamA, "TeamA") \
    STR(cls, TeamB, "TeamB") \
    STR(cls, TeamBImage, "TeamBImage") \
    STR(cls, venue, "venue") \
    STR(cls, Result, "Result") \
    STR(cls, TeamAImage, "TeamAImage") \
    STR(cls, MatchDate, "MatchDate") \
    STR(cls, Matchtime, "Matchtime") \
    STR(cls, Title, "Title") \
    STR(cls, isfinished, "isfinished") \
    STR(cls, ImgeURL, "ImgeURL") \
    STR(cls, seriesid, "seriesid") \
    STR(cls, ispriority, "ispriority")

MATCH_KEYS(Fragment_LiveFragment_InfoFragment)
MATCH_KEYS(Fragment_HomeFragment)
