#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes beside ours,
# and makes R (for this library and for each AAR's package), BuildConfig and the
# resource apk that Robolectric loads.
# Usage: build-aar.sh <target dir> <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")"
target=$1
framework=$2
pkg=com.seltatra.paymentgateway
aars=$target/aar
gen=$target/generated-sources/r

rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_dirs=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$aars/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar" && rm -rf META-INF)
    done
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ]; then
        # values that only aapt2 reads, in the syntax that aapt takes
        find "$dir/res" -name '*.xml' -exec sed -i -E \
            -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
            -e 's|(<attr name="android:[^"]*")\s+format="[^"]*"|\1|g' \
            -e 's|<attr\s+format="[^"]*"\s+(name="android:)|<attr \1|g' \
            -e 's|"@id/|"@+id/|g' {} +
        res_dirs+=(-S "$dir/res")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_dirs[@]}" \
    -A src/main/assets \
    -I "$framework" \
    --extra-packages "$extra" \
    -J "$gen" \
    -F "$target/resources.ap_"

mkdir -p "$gen/${pkg//.//}"
cat > "$gen/${pkg//.//}/BuildConfig.java" <<EOF
package $pkg;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "$pkg";
    public static final String BUILD_TYPE = "release";
}
EOF

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
EOF
