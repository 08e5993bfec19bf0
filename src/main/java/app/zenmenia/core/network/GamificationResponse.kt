package app.zenmenia.core.network

import G4.b_2

/**
 * Nullable lists and objects may be absent in the JSON; the streak and freeze counts are required
 * integers.
 */
data class GamificationResponse(
    @b_2("rank") val rank: RankResponse?,
    @b_2("current_streak") val currentStreak: Int,
    @b_2("best_streak") val bestStreak: Int,
    @b_2("freezes_available") val freezesAvailable: Int,
    @b_2("achievements") val achievements: List<AchievementResponse>?,
    @b_2("challenges") val challenges: List<ChallengeResponse>?,
    @b_2("milestones") val milestones: List<MilestoneResponse>?,
    @b_2("personal_records") val personalRecords: PersonalRecordsResponse?,
)
