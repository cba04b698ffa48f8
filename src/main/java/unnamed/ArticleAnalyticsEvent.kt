package unnamed

/**
 * analyticEvent is null unless set. Only ARTICLE_SLTP has an event name here.
 */
enum class ArticleAnalyticsEvent(val analyticEvent: String? = null) {
    /**
     * Анализ на странице статьи опционнаня комисси
     */
    ARTICLE_COMMISSION,
    /**
     * Анализ на странице статьи коэфициэнт копирования
     */
    ARTICLE_COPY_COEFFICIENT,
    /**
     * Анализ на странице статьи стоп-лосс/тейк-профит
     */
    ARTICLE_SLTP("sltp_article_opened"),
    /**
     * Анализ на странице статьи фиксированной прибыли
     */
    ARTICLE_FIXED_PROFIT,
    /**
     * Анализ на странице статьи стать поставщиком стратегий
     */
    ARTICLE_BECOME_STRATEGY_PROVIDER

}
