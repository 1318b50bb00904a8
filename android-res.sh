#!/usr/bin/env bash
# Run by Maven (generate-sources): unzips the AARs that copy-dependencies left in target/aar, puts
# their classes into target/classes (test AARs into target/test-classes), makes R with Debian's
# aapt for the app and every library package, and tells Robolectric where the resources are.
set -euo pipefail
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
res=() pkgs=()
for scope in main test; do
    [[ $scope == main ]] && classes=$T/classes || classes=$T/test-classes
    mkdir -p "$classes"
    while IFS= read -r aar; do
        d=$T/aars/$scope/$(basename "$aar" .aar)
        rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [[ -f $jar ]] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
        done
        if [[ $scope == main ]]; then
            [[ -d $d/res ]] && res+=(-S "$d/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        fi
    done < <(find "$T/aar/$scope" -name '*.aar' 2>/dev/null | sort)
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I "$FRAMEWORK" -S src/main/res "${res[@]}" -J "$T/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=ru.lordevik.partyrun
EOF
