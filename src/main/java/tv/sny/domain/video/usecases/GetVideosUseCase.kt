/*
 * Turns the repository's video flow into a use-case flow: each DataResource emission is converted
 * one-to-one to a UseCaseFlowResult whose error type is Unit.
 */
package tv.sny.domain.video.usecases

import dispatch.core.DispatcherProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.common.usecases.UseCaseFlowWithParams
import tv.sny.domain.common.utils.toUseCaseFlowResult
import tv.sny.domain.video.models.Video
import tv.sny.domain.video.repositories.VideoRepository

/**
 * params is Pair of id, autoplay
 */
class GetVideosUseCase(
    dispatcherProvider: DispatcherProvider,
    private val videoRepository: VideoRepository
) : UseCaseFlowWithParams<Pair<String, Boolean>, List<Video>, Unit>(
    dispatcherProvider,
) {
    /**
     * Pair.first goes in as the id and Pair.second as autoplay, so callers must build the pair in
     * that order.
     */
    override fun run(params: Pair<String, Boolean>): Flow<UseCaseFlowResult<List<Video>, Unit>> =
        videoRepository.getVideos(params.first, params.second).map {
            it.toUseCaseFlowResult()
        }
}
