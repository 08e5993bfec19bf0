/*
 * Gson maps the gamification JSON by the snake_case keys in @SerializedName. Streak and freeze
 * counts are plain Ints, while rank, the three lists and personal records are nullable, so readers
 * check them first.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class GamificationResponse(
    @SerializedName("rank") val rank: RankResponse?,
    @SerializedName("current_streak") val currentStreak: Int,
    @SerializedName("best_streak") val bestStreak: Int,
    @SerializedName("freezes_available") val freezesAvailable: Int,
    @SerializedName("achievements") val achievements: List<AchievementResponse>?,
    @SerializedName("challenges") val challenges: List<ChallengeResponse>?,
    @SerializedName("milestones") val milestones: List<MilestoneResponse>?,
    @SerializedName("personal_records") val personalRecords: PersonalRecordsResponse?,
)
