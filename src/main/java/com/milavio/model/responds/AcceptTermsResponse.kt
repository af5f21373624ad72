package com.milavio.model.responds

import kotlinx.serialization.Serializable

/** Nothing of the answer is read; any reply counts as accepted. */
@Serializable
class AcceptTermsResponse
