/*
 * Response holder for a company page: a success flag plus a DataBean with organisation name,
 * banner title, text and image, official account name and image, introduction, and lists of news,
 * use cases, partnerships and links. The news list reuses QiYeDongTaiListBean.DataBean, and use
 * cases reuse UseCasesBean, the same element type AnLiListBean returns.
 */
package com.xp.pledge.bean;

import java.util.List;

public class CompanyDetailBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orgName;
        private String bannerImgUrl;
        private String officialAccountImgUrl;
        private String officialAccountName;
        /**
         * introduction and introductionRmHtml, like bannerContent and bannerContentRmHtml, are
         * separate strings; nothing here derives one from the other.
         */
        private String introductionRmHtml;
        private String bannerTitle;
        private String bannerContentRmHtml;
        /**
         * Each list field is null when not filled, so iterating callers need a null check.
         */
        private List<QiYeDongTaiListBean.DataBean> newsList;
        private List<UseCasesBean> useCases;
        private List<PartnershipsBean> partnerships;
        private List<LinksBean> links;
        private String introduction;
        private String bannerContent;

        public String getOrgName() {
            return orgName;
        }

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public String getOfficialAccountImgUrl() {
            return officialAccountImgUrl;
        }

        public String getOfficialAccountName() {
            return officialAccountName;
        }

        public String getIntroductionRmHtml() {
            return introductionRmHtml;
        }

        public String getBannerTitle() {
            return bannerTitle;
        }

        public String getBannerContentRmHtml() {
            return bannerContentRmHtml;
        }

        public List<QiYeDongTaiListBean.DataBean> getNewsList() {
            return newsList;
        }

        public List<UseCasesBean> getUseCases() {
            return useCases;
        }

        public List<PartnershipsBean> getPartnerships() {
            return partnerships;
        }

        public List<LinksBean> getLinks() {
            return links;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getBannerContent() {
            return bannerContent;
        }

        public static class LinksBean {
            private String title;
            private String link;

            public String getTitle() {
                return title;
            }

            public String getLink() {
                return link;
            }
        }

        /**
         * The partner's image URL sits one level deeper, reached as getImage().getUrl(), and
         * getImage() can be null.
         */
        public static class PartnershipsBean {
            private String homepage;
            private ImageBean image;
            private String title;

            public String getHomepage() {
                return homepage;
            }

            public ImageBean getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public static class ImageBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
