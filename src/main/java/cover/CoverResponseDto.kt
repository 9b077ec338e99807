package cover

/**
 * A cover reply as the reply parser `androidx.compose.foundation.layout.ApiResponseParser` reads it; none of its
 * fields is read in this code.
 */
class CoverResponseDto
