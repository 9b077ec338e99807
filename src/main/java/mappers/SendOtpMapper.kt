package mappers

import app.ecosystem.dto.EcosystemSendOtpResponseDto

/** A one-time code the server sent: the check's [sid], the code's length and where it went ([info]). */
class SentOtp(val sid: String, val codeLength: Int, val info: String)

fun EcosystemSendOtpResponseDto.toLocalRange() = SentOtp(sid, codeLength, info)
